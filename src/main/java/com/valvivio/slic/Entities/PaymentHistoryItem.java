/*
 * Holds one payment receipt as strings, covering reference number, policy, amount, status,
 * creation date and the payer's contact details, and passes it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor walk the eight fields in one shared order,
 * and CREATOR is the entry point Android uses to rebuild an instance. The no-argument constructor
 * with the setters lets a caller build a receipt field by field.
 */
package com.valvivio.slic.Entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.PaymentHistoryItemCreator;

/**
 * One online payment receipt from GetPaymentReceipt, shown as a row of the payment history.
 */
public class PaymentHistoryItem implements Parcelable {
    /**
     * Android looks this up by name when unparcelling, so its name and modifiers must not change.
     */
    public static final Parcelable.Creator<PaymentHistoryItem> CREATOR = new PaymentHistoryItemCreator();

    public String uniqueReferenceNo;
    public String policyNo;
    public String policyAmount;
    public String paymentStatus;
    public String createdDate;
    public String policyHolderName;
    public String mobileNo;
    public String emailId;

    public PaymentHistoryItem() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    public PaymentHistoryItem(Parcel in) {
        // Amount and date stay strings here with no parsing, and the order must mirror
        // writeToParcel exactly, since a Parcel holds only values in sequence.
        uniqueReferenceNo = in.readString();
        policyNo = in.readString();
        policyAmount = in.readString();
        paymentStatus = in.readString();
        createdDate = in.readString();
        policyHolderName = in.readString();
        mobileNo = in.readString();
        emailId = in.readString();
    }

    public String getUniqueReferenceNo() {
        return uniqueReferenceNo;
    }

    public void setUniqueReferenceNo(String uniqueReferenceNo) {
        this.uniqueReferenceNo = uniqueReferenceNo;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getPolicyAmount() {
        return policyAmount;
    }

    public void setPolicyAmount(String policyAmount) {
        this.policyAmount = policyAmount;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getPolicyHolderName() {
        return policyHolderName;
    }

    public void setPolicyHolderName(String policyHolderName) {
        this.policyHolderName = policyHolderName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    @Override
    public int describeContents() {
        // Zero flags no file descriptors, which holds because every field is a String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Changing this order without changing the constructor's reads would shift every later
        // field by one on the receiving side.
        out.writeString(uniqueReferenceNo);
        out.writeString(policyNo);
        out.writeString(policyAmount);
        out.writeString(paymentStatus);
        out.writeString(createdDate);
        out.writeString(policyHolderName);
        out.writeString(mobileNo);
        out.writeString(emailId);
    }
}
