/*
 * Stand-in for the CustomTextView widget (com.libRG:customtextview), which no registry serves:
 * a plain TextView (the library's rounded border and colours are not drawn).
 */
package com.libRG;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {
    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
