package com.valvivio.slic.Others;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's floating action button, handing on to the melnykov FAB library.
 */
public class FloatingActionButton extends com.melnykov.fab.FloatingActionButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
