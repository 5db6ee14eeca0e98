// Stand-in for the "belbevel" payment SDK (a billing service that can't be had; NOT the real SDK).
// The SDK's connection to the payment gateway. The stand-in gateway answers every payment as not
// completed; only a test's own call to approveNextPayment() makes the next OTP payment succeed.
package com.belbevel.android.payment.service;

public class PaymentService {
    public static boolean approveNext = false;

    public PaymentService() {
    }

    /** For tests only: the next OTP (TIO) request is answered as paid. */
    public static void approveNextPayment() {
        approveNext = true;
    }

    /** Whether this request is to be answered as paid; the approval is used up. */
    public boolean takeApproval() {
        boolean approved = approveNext;
        approveNext = false;
        return approved;
    }
}
