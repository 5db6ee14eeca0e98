// Stand-in for the "belbevel" payment SDK (a billing service that can't be had; NOT the real SDK).
// The SDK's constants and debug log.
package com.belbevel.android.payment.util;

import android.util.Log;

public class Constant {
    public static void showOutputLog(String tag, String message) {
        Log.d(tag, message);
    }
}
