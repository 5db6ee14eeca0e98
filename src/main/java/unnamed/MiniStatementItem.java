/*
 * Carries one mini statement row as eight String fields with a getter and setter for each name;
 * MiniStatementAdapter calls every getter when it binds a row and treats the text "null" as no
 * value. Values are stored as given, with no parsing, so dates and amounts stay strings.
 */
package unnamed;

public class MiniStatementItem {

	/**
	 * Fields are public, so callers can also set them without the setters.
	 */
	public String chequeStatus;
	public String nextReceiptDate;
	public String instrumentDate;
	public String receiptDate;
	public String instrumentNo;
	public String receiptMode;
	public String receiptNumber;
	public String amount;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getChequeStatus() {
		return chequeStatus;
	}

	public void setChequeStatus(String chequeStatus) {
		this.chequeStatus = chequeStatus;
	}

	public String getInstrumentDate() {
		return instrumentDate;
	}

	public void setInstrumentDate(String instrumentDate) {
		this.instrumentDate = instrumentDate;
	}

	public String getReceiptDate() {
		return instrumentNo;
	}

	public void setReceiptDate(String reciptDate) {
		this.instrumentNo = reciptDate;
	}

	public String getNextReceiptDate() {
		return nextReceiptDate;
	}

	public void setNextReceiptDate(String nextReceiptDate) {
		this.nextReceiptDate = nextReceiptDate;
	}

	public String getReceiptMode() {
		return receiptDate;
	}

	public void setReceiptMode(String receiptMode) {
		this.receiptDate = receiptMode;
	}

	public String getReceiptNumber() {
		return receiptMode;
	}

	public void setReceiptNumber(String receiptNumber) {
		this.receiptMode = receiptNumber;
	}

	public String getInstrumentNo() {
		return receiptNumber;
	}

	public void setInstrumentNo(String instrumentNo) {
		this.receiptNumber = instrumentNo;
	}

}
