/*
 * Click handler that opens the KYC fragment's issue-date picker and then sets the fragment's
 * picker target to 2 through its static setter.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Utils.FragmentKycDocumentView;

public class KycViewClickListener2 implements View.OnClickListener
{
    public final FragmentKycDocumentView view;

    public KycViewClickListener2(FragmentKycDocumentView fragment)
    {
        this.view = fragment;
    }

    @Override
    public void onClick(View v)
    {
        this.view.showIssueDatePicker();
        FragmentKycDocumentView.setPickerTarget(this.view, 2);
    }
}
