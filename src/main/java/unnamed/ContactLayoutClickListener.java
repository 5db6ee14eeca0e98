package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentProductList;

/**
 * The home screen's contact strip: the same contact dialog as the fab option "Contact Us".
 */
public class ContactLayoutClickListener implements View.OnClickListener {
    public final FragmentProductList fragment;

    public ContactLayoutClickListener(FragmentProductList fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showContactDialog();
    }
}
