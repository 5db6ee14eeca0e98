// Stand-in for the "belbevel" payment SDK (a billing service that can't be had; NOT the real SDK).
// The SDK's input checks.
package com.belbevel.android.payment.util;

public class Validation {
    /** True for a non-empty string of digits. */
    public static boolean isNumericData(String text) {
        return text != null && text.matches("\\d+");
    }
}
