/*
 * Submits a user deal when the fragment's input is valid and the activity's static networkStatus
 * is not No Network. With no network it shows the no-internet alert, and with invalid input it
 * shows the validation message as a short toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentUserDeal;
import com.valvivio.slic.R;

public class UserDealClickListener implements View.OnClickListener {
    public final FragmentUserDeal fragment;

    public UserDealClickListener(FragmentUserDeal fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String mValidation = fragment.validateInput();
        // validateInput returns an empty string for valid input and an error message otherwise.
        if (mValidation.equals("")) {
            if (!MyShriramActivity.networkStatus.equals("No Network"))
                fragment.submitDeal(FragmentUserDeal.getUserId(fragment), FragmentUserDeal.getDate(fragment), FragmentUserDeal.getTitle(fragment));
            else
                MyShriramActivity.showAlert(fragment.getActivity(), fragment.getResources().getString(R.string.no_internet));
        } else
            Toast.makeText(fragment.getActivity(), mValidation, Toast.LENGTH_SHORT).show();
    }
}
