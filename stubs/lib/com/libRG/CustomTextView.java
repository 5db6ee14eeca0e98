// Stand-in for com.libRG.CustomTextView (a styled TextView library that no registry serves): a plain
// TextView with the constructors the layouts use; the app only calls TextView methods on it.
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
