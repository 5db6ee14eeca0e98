/*
 * Holds one policy's number, plan, status, term, premium, sum assured and agent as strings,
 * parcelable so it can be handed between Android components. writeToParcel and the Parcel
 * constructor use the same fixed order for the seven fields, and CREATOR lets Android rebuild
 * instances.
 */
package com.valvivio.slic.Entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.PolicyEntityCreator;

/**
 * One policy from the "PolicyInformation" part of a customer or policy search.
 */
public class PolicyEntity implements Parcelable {
    /**
     * Android finds this field by name when unparcelling a PolicyEntity.
     */
    public static final Parcelable.Creator<PolicyEntity> CREATOR = new PolicyEntityCreator();

    public String policyNumber;
    public String planName;
    public String policyStatus;
    public String policyTerm;
    public String premium;
    public String sumAssured;
    public String agentName;

    public PolicyEntity() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    public PolicyEntity(Parcel in) {
        // Reads must follow writeToParcel's order one to one; a Parcel keeps no field names.
        policyNumber = in.readString();
        planName = in.readString();
        policyStatus = in.readString();
        policyTerm = in.readString();
        premium = in.readString();
        sumAssured = in.readString();
        agentName = in.readString();
    }

    /**
     * Returns policyNumber; the getter is named getPolicyNo while the setter is setPolicyNumber,
     * and both reach this one field.
     */
    public String getPolicyNo() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPolicyStatus() {
        return policyStatus;
    }

    public void setPolicyStatus(String policyStatus) {
        this.policyStatus = policyStatus;
    }

    public String getPolicyTerm() {
        return policyTerm;
    }

    public void setPolicyTerm(String policyTerm) {
        this.policyTerm = policyTerm;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getSumAssured() {
        return sumAssured;
    }

    public void setSumAssured(String sumAssured) {
        this.sumAssured = sumAssured;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Premium and sum assured are written as the strings they were set to, with no numeric
        // formatting, so the receiver gets exactly what was stored.
        out.writeString(policyNumber);
        out.writeString(planName);
        out.writeString(policyStatus);
        out.writeString(policyTerm);
        out.writeString(premium);
        out.writeString(sumAssured);
        out.writeString(agentName);
    }
}
