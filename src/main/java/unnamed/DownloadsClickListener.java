package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentDownload_Form;
import com.valvivio.slic.Fragment.FragmentProductList;
import com.valvivio.slic.R;

/**
 * The home screen's forms button: opens the download-forms screen; Back returns home.
 */
public class DownloadsClickListener implements View.OnClickListener {
    public final FragmentProductList fragment;

    public DownloadsClickListener(FragmentProductList fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, new FragmentDownload_Form(), "DOWNLOADFORMS");
        transaction.addToBackStack("DOWNLOADFORMS");
        transaction.commit();
    }
}
