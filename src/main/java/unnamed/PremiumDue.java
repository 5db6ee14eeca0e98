/*
 * Holds one due-premium record as thirteen public text fields, with a getter and setter pair for
 * most of them. The fields are public, so callers can read or write them directly as well as
 * through the accessors. No value is parsed. Amounts, counts and the due date stay text, and any
 * arithmetic or date handling needs the caller to parse them first.
 */
package unnamed;

/**
 * Plain holder of thirteen strings. All are null until set, and setters store values as given,
 * with no checks.
 */
public class PremiumDue {
    public String customerName;
    /**
     * field4 is the only field with no getter or setter, so it can be reached only by direct field
     * access.
     */
    public String field4;
    public String dueAmount;
    public String intAmt;
    public String netPayable;
    public String noOfDues;
    public String osDeposit;
    public String planName;
    public String policyNo;
    public String premiumAmount;
    public String stAmt;
    public String xCharge;
    public String dueDate;

    /*
     * The due-premium record's accessors: FragmentPremiumPayment compares getPolicyNo with a
     * policy number.
     */
    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String value) {
        customerName = value;
    }

    public String getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(String value) {
        dueAmount = value;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String value) {
        dueDate = value;
    }

    public String getIntAmt() {
        return intAmt;
    }

    public void setIntAmt(String value) {
        intAmt = value;
    }

    public String getNetPayable() {
        return netPayable;
    }

    public void setNetPayable(String value) {
        netPayable = value;
    }

    public String getNoOfDues() {
        return noOfDues;
    }

    public void setNoOfDues(String value) {
        noOfDues = value;
    }

    public String getOsDeposit() {
        return osDeposit;
    }

    public void setOsDeposit(String value) {
        osDeposit = value;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String value) {
        planName = value;
    }

    /**
     * Returns null for a record whose policy number was never set, so a comparison that calls
     * equals on this result, rather than on the other number, would throw NullPointerException.
     */
    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String value) {
        policyNo = value;
    }

    public String getPremiumAmount() {
        return premiumAmount;
    }

    public void setPremiumAmount(String value) {
        premiumAmount = value;
    }

    public String getStAmt() {
        return stAmt;
    }

    public void setStAmt(String value) {
        stAmt = value;
    }

    public String getXCharge() {
        return xCharge;
    }

    public void setXCharge(String value) {
        xCharge = value;
    }
}
