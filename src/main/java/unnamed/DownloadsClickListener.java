package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentDownload_Form;
import com.valvivio.slic.Fragment.FragmentProductList;
import com.valvivio.slic.R;

/**
 * The home screen's "Downloads" button: opens the claim and service forms list.
 */
public class DownloadsClickListener implements View.OnClickListener {
    public final FragmentProductList fragment;

    public DownloadsClickListener(FragmentProductList fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentDownload_Form forms = new FragmentDownload_Form();
        FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        // Back returns to the product list.
        transaction.replace(R.id.content_frame, forms, "DOWNLOADFORMS");
        transaction.addToBackStack("FragmentDownload_Form");
        transaction.commit();
    }
}
