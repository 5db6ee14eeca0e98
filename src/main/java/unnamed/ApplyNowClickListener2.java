/*
 * Handles the apply-now click by validating the fragment's form and checking the connection. It
 * then shows the validation message, offers an offline save when the status reads "No Network", or
 * posts the lead details.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentApplyNow;

public class ApplyNowClickListener2 implements View.OnClickListener {
    public final FragmentApplyNow fragment;


    public ApplyNowClickListener2(FragmentApplyNow applyNowFragment) {
        this.fragment = applyNowFragment;
    }

    @Override
    public void onClick(View view) {
        String result = this.fragment.validateForm();
        MyShriramActivity.checkConnection(fragment.getActivity());
        // An empty string from validateForm means the form is valid; any other text is the message
        // shown in the toast.
        if (result.equals("")) {
            if (MyShriramActivity.networkStatus.equals("No Network")) {
                this.fragment.showOfflineSaveAlert();
            } else {
                this.fragment.postLeadDetails();
            }
        } else {
            Toast.makeText(this.fragment.getActivity(), result, Toast.LENGTH_SHORT).show();
        }

    }
}
