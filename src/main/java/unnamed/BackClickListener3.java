package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentSubProductDetail;

/**
 * Implementation of {@link View.OnClickListener} to be called when back button is pressed in {@link FragmentSubProductDetail }
 */
public class BackClickListener3 implements View.OnClickListener {
    public final FragmentSubProductDetail fragment;

    public BackClickListener3(final FragmentSubProductDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Goes through the activity's back handling, so the back stack pops just as with the
        // hardware back key.
        fragment.getActivity().onBackPressed();
    }
}
