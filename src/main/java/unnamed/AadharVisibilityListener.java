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
     * Returns the screen to the input state. The number entry is shown and the details, the photo
     * and the edit button are hidden.
     */
    public void onClick(View v) {
        fragment.enterAadhaarLayout.setVisibility(View.VISIBLE);
        fragment.detailsLayout.setVisibility(View.GONE);
        fragment.imageLayout.setVisibility(View.GONE);
        fragment.editButton.setVisibility(View.GONE);
    }
}
