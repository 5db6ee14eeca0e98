// Stand-in for the "belbevel" payment SDK (a billing service that can't be had; NOT the real SDK).
// The SDK's reply to a payment request: the merchant's reference, the reply type and the payment
// method's result.
package com.belbevel.android.payment.model.response;

import java.io.Serializable;

public class ResponsePayload implements Serializable {
    public String merchantTransactionIdentifier = "";
    public String responseType = "";
    public PaymentMethodResponse paymentMethod = new PaymentMethodResponse();

    public String getMerchantTransactionIdentifier() {
        return merchantTransactionIdentifier;
    }

    public String getResponseType() {
        return responseType;
    }

    public PaymentMethodResponse getPaymentMethod() {
        return paymentMethod;
    }

    @Override
    public String toString() {
        return "ResponsePayload{" + merchantTransactionIdentifier + ", error " + paymentMethod.getError().getCode() + "}";
    }
}
