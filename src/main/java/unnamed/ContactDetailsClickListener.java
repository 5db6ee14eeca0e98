/*
 * On click, passes the trimmed pincode text to the fragment's listener through onAreaSelected when
 * a network is available, and otherwise shows the no-internet message.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentContactDetails;
import com.valvivio.slic.R;

public class ContactDetailsClickListener implements View.OnClickListener{

    public final FragmentContactDetails fragment;

    public ContactDetailsClickListener(FragmentContactDetails FragmentContactDetails)
    {
        fragment = FragmentContactDetails;
    }

    public void onClick(View v) {
        // Network state is read from a shared static string, and only the exact value "No Network"
        // blocks the lookup. Any other value counts as online.
        if (!MyShriramActivity.networkStatus.equals("No Network"))
        {
            fragment.listener.onAreaSelected(fragment.pincodeField.getText().toString().trim());
        }
        else
        {
            MyShriramActivity.showMessage(fragment.getActivity(), fragment.getResources().getString(R.string.no_internet));
        }
    }
}
