package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentPremium;

/**
 * Marks that the user touched the premium step's mode spinner, so that the selection which
 * follows is acted on (selections made by code are not).
 */
public class PolicyTermTouchListener implements View.OnTouchListener {
    public final FragmentPremium fragment;

    public PolicyTermTouchListener(FragmentPremium fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.show = true;
        // false: the spinner still handles the touch and opens its list
        return false;
    }
}
