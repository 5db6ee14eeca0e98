/*
 * Carries one policy record as plain strings: identity and contact fields, plan and policy
 * figures, and an optional postal address. Receivers fill it through the setters. Screens read it
 * through the four getters or the public fields directly.
 */
package unnamed;

/**
 * One policy of the signed-in customer, as listed by GetPolicyDetails and its siblings (my
 * policies, claims, statements, premium calendar). The address setters are filled only by the
 * receivers that get address data.
 */
public class CustomerPolicy {
    /**
     * All fields are public and start null. A field whose setter was never called stays null, so a
     * reader of any field must handle null.
     */
    public String customerId;
    public String customerName;
    /**
     * Date of birth is kept as text in whatever format the source gave; nothing here parses it.
     */
    public String dob;
    public String mobileNumber;
    public String pkId;
    public String planName;
    public String policyNumber;
    public String policyStatus;
    public String policyTerm;
    /**
     * Premium and sum assured are strings, so sorting or summing them needs parsing by the caller.
     */
    public String premium;
    public String sumAssured;
    /**
     * The address fields stay null for policies built by receivers that get no address data.
     */
    public String address1;
    public String landMark1;
    public String area;
    public String city;
    public String state;
    public String pincode;
    public String country;

    public CustomerPolicy() {
    }

    /**
     * Returns policyNumber; the getter's name differs from the field's, but both refer to the same
     * value.
     */
    public String getPolicyNo() {
        return policyNumber;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPolicyStatus() {
        return policyStatus;
    }

    public String getPremium() {
        return premium;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public void setPolicyStatus(String policyStatus) {
        this.policyStatus = policyStatus;
    }

    public void setPolicyTerm(String policyTerm) {
        this.policyTerm = policyTerm;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public void setSumAssured(String sumAssured) {
        this.sumAssured = sumAssured;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setLandMark1(String landMark1) {
        this.landMark1 = landMark1;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
