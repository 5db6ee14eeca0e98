// Stand-in for the "belbevel" payment SDK (a billing service that can't be had; NOT the real SDK).
// The SDK's payment request: the transaction (reference, amount, request type) and the instrument.
package com.belbevel.android.payment.model.request;

import java.io.Serializable;

public class RequestPayload implements Serializable {
    public Transaction transaction = new Transaction();
    public Payment payment = new Payment();

    public Transaction getTransaction() {
        return transaction;
    }

    public Payment getPayment() {
        return payment;
    }

    public static class Transaction implements Serializable {
        public String identifier = "", amount = "", merchantInitiated = "N", requestType = "", token = "",
                forced3DSCall = "N", smsSending = "Y";

        public String getMerchantInitiated() { return merchantInitiated; }
        public void setMerchantInitiated(String s) { merchantInitiated = s; }
        public void setIdentifier(String s) { identifier = s; }
        public void setAmount(String s) { amount = s; }
        public void setRequestType(String s) { requestType = s; }
        public void setToken(String s) { token = s; }
        public void setForced3DSCall(String s) { forced3DSCall = s; }
        public void setSmsSending(String s) { smsSending = s; }
    }

    public static class Payment implements Serializable {
        public Instrument instrument = new Instrument();

        public Instrument getInstrument() {
            return instrument;
        }
    }

    public static class Instrument implements Serializable {
        public String token = "";

        public void setToken(String s) { token = s; }
    }
}
