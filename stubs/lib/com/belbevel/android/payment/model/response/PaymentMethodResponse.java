// Stand-in for the "belbevel" payment SDK (a billing service that can't be had; NOT the real SDK).
// The SDK's payment method result: error, bank (ACS) page, authentication type and transaction.
package com.belbevel.android.payment.model.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PaymentMethodResponse implements Serializable {
    public Error error = new Error();
    public ACS acs = new ACS();
    public Authentication authentication = new Authentication();
    public PaymentTransaction paymentTransaction = new PaymentTransaction();

    public Error getError() { return error; }
    public ACS getACS() { return acs; }
    public Authentication getAuthentication() { return authentication; }
    public PaymentTransaction getPaymentTransaction() { return paymentTransaction; }

    public static class Error implements Serializable {
        public String code = "", desc = "";

        public String getCode() { return code; }
        public String getDesc() { return desc; }
    }

    public static class ACS implements Serializable {
        public String bankAcsUrl = "";
        public ArrayList<Map<String, String>> bankAcsParams = new ArrayList<>();

        public String getBankAcsUrl() { return bankAcsUrl; }
        public List<Map<String, String>> getBankAcsParams() { return bankAcsParams; }
    }

    public static class Authentication implements Serializable {
        public String subType = "";

        public String getSubType() { return subType; }
    }

    public static class PaymentTransaction implements Serializable {
        public String identifier = "", amount = "", dateTime = "", statusCode = "", statusMessage = "";

        public String getIdentifier() { return identifier; }
        public String getAmount() { return amount; }
        public String getDateTime() { return dateTime; }
        public String getStatusCode() { return statusCode; }
        public String getStatusMessage() { return statusMessage; }
    }
}
