/*
 * Holds one claim payment's batch number, gross and net amounts, pay date, mode and type, and
 * request and transfer dates. ClaimStatusViewHolder has a TextView for each of these. Amounts and
 * dates are kept as text, so nothing here parses, formats or compares them.
 */
package unnamed;

/**
 * Holder for eight strings with no checks. Every field stays null until set.
 */
public class ClaimPayment {

    /**
     * The fields are public, so they can be read or written without the accessors.
     */
    public String batchNo, grossAmount, netAmount, payDate, payMode, payType, requestDate, transferDate;

    /**
     * Returns null if setBatchNo was never called.
     */
    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getGrossAmount() {
        return grossAmount;
    }

    /**
     * Stored as given, so the amount is shown in whatever form the caller supplied, with no
     * rounding or currency format.
     */
    public void setGrossAmount(String grossAmount) {
        this.grossAmount = grossAmount;
    }

    public String getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(String netAmount) {
        this.netAmount = netAmount;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRequestDate() {
        return requestDate;
    }

    /**
     * The request, pay and transfer dates are separate strings, and nothing checks that they are
     * in order.
     */
    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public String getTransferDate() {
        return transferDate;
    }

    public void setTransferDate(String transferDate) {
        this.transferDate = transferDate;
    }
}
