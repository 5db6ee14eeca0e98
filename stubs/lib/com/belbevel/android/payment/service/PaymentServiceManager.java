// Stand-in for the "belbevel" payment SDK (a billing service that can't be had; NOT the real SDK).
// The SDK's request dispatcher: answers the OTP (TIO) and forced 3-D Secure (TWD) requests with
// the stand-in gateway's reply, delivered as EventBus events on the main thread.
package com.belbevel.android.payment.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belbevel.android.payment.event.OtpResponseEvent;
import com.belbevel.android.payment.event.TwdResponseEvent;
import com.belbevel.android.payment.model.request.RequestPayload;
import com.belbevel.android.payment.model.response.PaymentMethodResponse;
import com.belbevel.android.payment.model.response.ResponsePayload;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PaymentServiceManager {
    public final PaymentService service;

    public PaymentServiceManager(PaymentService service) {
        this.service = service;
    }

    public void callTIORequest(RequestPayload request, Context context) {
        final ResponsePayload response = reply(request, service.takeApproval());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                EventBus.getDefault().post(new OtpResponseEvent(response));
            }
        });
    }

    public void callTWDForcefullRequest(RequestPayload request, Context context) {
        final ResponsePayload response = reply(request, false);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                EventBus.getDefault().post(new TwdResponseEvent(response));
            }
        });
    }

    /** Paid: empty error code and status 0300. Otherwise error 0399 and status 0399 "Failed". */
    public ResponsePayload reply(RequestPayload request, boolean paid) {
        ResponsePayload response = new ResponsePayload();
        response.merchantTransactionIdentifier = request.getTransaction().identifier;
        response.responseType = "otp";
        PaymentMethodResponse method = response.getPaymentMethod();
        method.getError().code = paid ? "" : "0399";
        method.getError().desc = paid ? "" : "Payment not completed";
        PaymentMethodResponse.PaymentTransaction transaction = method.getPaymentTransaction();
        transaction.identifier = "TP" + System.currentTimeMillis();
        transaction.amount = request.getTransaction().amount;
        transaction.dateTime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date());
        transaction.statusCode = paid ? "0300" : "0399";
        transaction.statusMessage = paid ? "SUCCESS" : "Failed";
        return response;
    }
}
