// Stand-in for the "belbevel" payment SDK (a billing service that can't be had; NOT the real SDK).
// The SDK's event for an error; getError() gives its code and description.
package com.belbevel.android.payment.event;

import com.belbevel.android.payment.model.response.PaymentMethodResponse;

public class TransactionErrorEvent {
    public final PaymentMethodResponse.Error error;

    public TransactionErrorEvent(PaymentMethodResponse.Error error) {
        this.error = error;
    }

    public PaymentMethodResponse.Error getError() {
        return error;
    }
}
