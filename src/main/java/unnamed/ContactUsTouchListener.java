/*
 * Sets the static FragmentContactUs.complimentOpen flag on every touch of the view this listener
 * is attached to.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentContactUs;

public class ContactUsTouchListener implements View.OnTouchListener {
    public final FragmentContactUs fragment;

    public ContactUsTouchListener(FragmentContactUs frag){
        fragment = frag;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        FragmentContactUs.complimentOpen = true;
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
