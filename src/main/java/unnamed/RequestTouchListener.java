/*
 * Marks the new-request fragment as loading on every touch. It returns false, so the touch is not
 * consumed and the view's normal handling, such as clicks, still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valvivio.slic.request.FragmentNewRequest;

public class RequestTouchListener implements View.OnTouchListener {
    public final FragmentNewRequest fragment;
    public RequestTouchListener(FragmentNewRequest fragment) {
        this.fragment = fragment;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.loading = true;
        return false;
    }
}
