/*
 * A plain mutable record of one policy's premium details: policy and plan identifiers, holder,
 * payment mode, due and future dates, amount and last paid premium. Every value is a string, so
 * dates and amounts keep whatever text they were given, and no accessor parses, checks or formats
 * it.
 */
package unnamed;

public class ValueRecord {

    /**
     * All nine fields are public and start null, so callers may bypass the setters.
     */
    public String policyNumber;
    public String policyHolder;
    public String planNumber;
    public String planName;
    public String mode;
    public String dueDate;
    /**
     * The amount is kept as text, so any arithmetic needs the caller to parse it first.
     */
    public String amount;
    public String futureDate;
    public String lastPaidPremium;

    // The premium-calendar accessors (PremiumCalendarReceiver fills the fields).
    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public String getPolicyHolder() {
        return policyHolder;
    }

    public void setPolicyHolder(String policyHolder) {
        this.policyHolder = policyHolder;
    }

    public String getPlanNumber() {
        return planNumber;
    }

    public void setPlanNumber(String planNumber) {
        this.planNumber = planNumber;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFutureDate() {
        return futureDate;
    }

    public void setFutureDate(String futureDate) {
        this.futureDate = futureDate;
    }

    public String getLastPaidPremium() {
        return lastPaidPremium;
    }

    public void setLastPaidPremium(String lastPaidPremium) {
        this.lastPaidPremium = lastPaidPremium;
    }
}
