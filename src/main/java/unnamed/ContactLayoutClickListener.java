package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentProductList;

/**
 * The home screen's contact row: shows the contact dialog, as the FAB's contact option does.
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
