package com.valvivio.slic.fab;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's floating action button, handing on to the Clans FAB library.
 */
public class FloatingActionButton extends com.github.clans.fab.FloatingActionButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
