package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentAadhar;

public class AadharVisibilityListener implements View.OnClickListener{

    public final FragmentAadhar fragment;

    public AadharVisibilityListener(FragmentAadhar FragmentAadhar)
    {
        fragment = FragmentAadhar;
    }

    /**
     * Returns the screen to the input state. The input view is shown and the verified, details and
     * result views are hidden.
     */
    public void onClick(View v) {
        fragment.inputView.setVisibility(View.VISIBLE);
        fragment.verifiedView.setVisibility(View.GONE);
        fragment.detailsView.setVisibility(View.GONE);
        fragment.resultView.setVisibility(View.GONE);
    }
}
