// Stand-in for the "belbevel" payment SDK (a billing service that can't be had; NOT the real SDK).
// The SDK's checkout activity; here it only ends a payment with an error result.
package com.belbevel.android.payment;

import android.app.Activity;
import android.content.Intent;

public class PaymentActivity extends Activity {
    /** Ends the checkout with the given result code and error. */
    public void showAlertDialog(int resultCode, String errorCode, String message) {
        Intent result = new Intent();
        result.putExtra("error_code", errorCode);
        result.putExtra("error_description", message);
        setResult(resultCode, result);
        finish();
    }
}
