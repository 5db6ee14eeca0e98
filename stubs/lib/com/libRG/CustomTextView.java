// Stand-in for com.libRG.CustomTextView (the libRG "customtextview" library, which no registry
// here serves). Not the library: a plain TextView subclass with only what the app uses, so the
// layouts that name it inflate (fragment_settings, fragment_premium, policy view details) and the
// app's setText / setOnClickListener calls work as on any TextView.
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
