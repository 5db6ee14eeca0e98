/*
 * On a click, puts a new Fragment_Instant_callback into the host activity's content_frame
 * container with the tag "FRAGMENTCALLBACK". It records the swap on the back stack, so pressing
 * back undoes the replacement.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentProductList;
import com.valvivio.slic.Fragment.Fragment_Instant_callback;
import com.valvivio.slic.R;

public class InstantCallbackClickListener implements View.OnClickListener {
    public final FragmentProductList fragment;

    public InstantCallbackClickListener(FragmentProductList fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final Fragment_Instant_callback instant_callback = new Fragment_Instant_callback();
        FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, instant_callback, "FRAGMENTCALLBACK");
        transaction.addToBackStack("FragmentInstantCallBack");
        // commit schedules the transaction rather than running it at once. fragment.getActivity()
        // must be non-null at click time, or the manager lookup above throws.
        transaction.commit();
    }
}
