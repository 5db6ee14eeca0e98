/*
 * Holds one customer's identity, contact and address details as plain strings and carries them
 * between Android components through a Parcel. writeToParcel writes the thirteen fields in a fixed
 * order, and the Parcel constructor reads them back in that same order. Android rebuilds instances
 * through CREATOR, and the no-argument constructor with the setters lets callers fill a record
 * field by field before it is parcelled.
 */
package com.valvivio.slic.Entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CustomerEntityCreator;

/**
 * Customer record from the "CustomerInformation" part of a customer or policy search.
 * Parcelled into the argument lists of the policy screens.
 */
public class CustomerEntity implements Parcelable {
    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<CustomerEntity> CREATOR = new CustomerEntityCreator();

    public String customerName;
    public String dob;
    public String fatherOrHusbandName;
    public String motherName;
    public String mobileNumber;
    public String address1;
    public String address2;
    /**
     * Only the no-argument constructor keeps this empty default; the Parcel constructor overwrites
     * it with whatever was written, which may be null.
     */
    public String landmark = "";
    public String area;
    public String city;
    public String state;
    public String pinCode;
    public String branchName;

    public CustomerEntity() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    public CustomerEntity(Parcel in) {
        // Parcel strings carry no field tags, so a read out of order would silently put values in
        // the wrong fields; any new field must be added at the same position here and in
        // writeToParcel.
        customerName = in.readString();
        dob = in.readString();
        fatherOrHusbandName = in.readString();
        motherName = in.readString();
        mobileNumber = in.readString();
        address1 = in.readString();
        address2 = in.readString();
        landmark = in.readString();
        area = in.readString();
        city = in.readString();
        state = in.readString();
        pinCode = in.readString();
        branchName = in.readString();
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getFatherOrHusbandName() {
        return fatherOrHusbandName;
    }

    public void setFatherOrHusbandName(String fatherOrHusbandName) {
        this.fatherOrHusbandName = fatherOrHusbandName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors, which fits since every field is a
        // String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order defines the layout the Parcel constructor reads back; writeString accepts
        // null, so unset fields come back as null rather than empty.
        out.writeString(customerName);
        out.writeString(dob);
        out.writeString(fatherOrHusbandName);
        out.writeString(motherName);
        out.writeString(mobileNumber);
        out.writeString(address1);
        out.writeString(address2);
        out.writeString(landmark);
        out.writeString(area);
        out.writeString(city);
        out.writeString(state);
        out.writeString(pinCode);
        out.writeString(branchName);
    }
}
