// Stand-in for the "belbevel" payment SDK (a billing service that can't be had; NOT the real SDK).
// The SDK's checkout result handed back to the merchant app: the gateway's reply.
package com.belbevel.android.payment.model;

import com.belbevel.android.payment.model.response.ResponsePayload;

import java.io.Serializable;

public class Checkout implements Serializable {
    public ResponsePayload merchantResponsePayload = new ResponsePayload();

    public Checkout() {
    }

    public Checkout(ResponsePayload response) {
        merchantResponsePayload = response;
    }

    public ResponsePayload getMerchantResponsePayload() {
        return merchantResponsePayload;
    }
}
