/*
 * Click handler that opens the request-status fragment's request menu when its view is tapped; it
 * holds only that fragment.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentRequestStatus;

public class RequestStatusClickListener implements View.OnClickListener {

    public final FragmentRequestStatus fragment;

    public RequestStatusClickListener(FragmentRequestStatus instance)
    {
        fragment = instance;
    }

    @Override
    public void onClick(View v) {
        fragment.showRequestMenu();
    }
}
