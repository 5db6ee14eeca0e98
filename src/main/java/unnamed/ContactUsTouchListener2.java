/*
 * Sets the shared static complaintOpen flag on every touch event and returns false, so the view
 * still handles the touch itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentContactUs;

public class ContactUsTouchListener2 implements View.OnTouchListener {

    public final FragmentContactUs fragment;

    public ContactUsTouchListener2(FragmentContactUs fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        FragmentContactUs.complaintOpen = true;
        return false;
    }
}
