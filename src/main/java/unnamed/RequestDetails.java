/*
 * Holds the loan-payment request fields as public strings with one setter each; being
 * Serializable, an instance can travel in an Intent extra or a Bundle.
 */
package unnamed;

import java.io.Serializable;

public class RequestDetails implements Serializable{
	
	public String fullName, registrationNo, email, mobileNumber, loanNumber, assetModel, assetDescription, transId;

	// The loan-payment fields, in the order PaymentDetailsReceiver fills them.
	public void setFullName(String s) {
		fullName = s;
	}

	public void setRegistrationNo(String s) {
		registrationNo = s;
	}

	public void setEmail(String s) {
		email = s;
	}

	public void setMobileNumber(String s) {
		mobileNumber = s;
	}

	public void setLoanNumber(String s) {
		loanNumber = s;
	}

	public void setAssetModel(String s) {
		assetModel = s;
	}

	public void setAssetDescription(String s) {
		assetDescription = s;
	}

	public void setTransId(String s) {
		transId = s;
	}
}
