package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentProductList;

/**
 * The home screen's call row: opens the dialer with customer care's number, as the FAB's call
 * option does. ACTION_DIAL only fills the number in, so no call permission is needed.
 */
public class CallLayoutClickListener implements View.OnClickListener {
    public final FragmentProductList fragment;

    public CallLayoutClickListener(FragmentProductList fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(Intent.ACTION_DIAL);
        in.setData(Uri.parse("tel:1800-555-0100"));
        fragment.startActivity(in);
    }
}
