/*
 * Back button handler for FragmentApplyNow that goes back only when the fragment's source is
 * PremiumActivity; from any other source the tap does nothing.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentApplyNow;

public class BackOnClickListener implements View.OnClickListener{

    public final FragmentApplyNow fragment;

    public BackOnClickListener(FragmentApplyNow fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        if(FragmentApplyNow.getSource().equals("PremiumActivity"))
            fragment.getActivity().onBackPressed();

    }
}
