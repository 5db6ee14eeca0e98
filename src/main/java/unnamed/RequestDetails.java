package unnamed;

import java.io.Serializable;

/**
 * Holds eight string fields, each null until its setter is called. No serialVersionUID is
 * declared, so changing the fields changes the computed one.
 */
public class RequestDetails implements Serializable{
	
	public String field1, field2, field3, field4, field5, field6, field7, field8;

	public void setField5(String field5) {
		this.field5 = field5;
	}

	public void setField1(String field1) {
		this.field1 = field1;
	}

	public void setField3(String field3) {
		this.field3 = field3;
	}

	public void setField7(String field7) {
		this.field7 = field7;
	}

	public void setField4(String field4) {
		this.field4 = field4;
	}

	public void setField6(String field6) {
		this.field6 = field6;
	}

	public void setField8(String field8) {
		this.field8 = field8;
	}

	public void setField2(String field2) {
		this.field2 = field2;
	}

	// The loan-payment names of the fields, in the order PaymentDetailsReceiver fills them.
	public void setFullName(String s) {
		field1 = s;
	}

	public void setRegistrationNo(String s) {
		field2 = s;
	}

	public void setEmail(String s) {
		field3 = s;
	}

	public void setMobileNumber(String s) {
		field4 = s;
	}

	public void setLoanNumber(String s) {
		field5 = s;
	}

	public void setAssetModel(String s) {
		field6 = s;
	}

	public void setAssetDescription(String s) {
		field7 = s;
	}

	public void setTransId(String s) {
		field8 = s;
	}
}
