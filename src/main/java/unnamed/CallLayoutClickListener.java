package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentProductList;

/**
 * The home screen's call strip: opens the dialer with the customer care number, as the fab
 * option "Call" does. ACTION_DIAL needs no call permission.
 */
public class CallLayoutClickListener implements View.OnClickListener {
    public final FragmentProductList fragment;

    public CallLayoutClickListener(FragmentProductList fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:1800-555-0100"));
        fragment.startActivity(intent);
    }
}
