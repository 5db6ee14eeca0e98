/*
 * On click, creates a GET request for the state list, stores it on the given fragment, adds a
 * user-name header and a fixed session header, shows a progress dialog and then runs the request.
 * The result is handled elsewhere: this listener only starts the call.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentAddressChange;

public class AddressChangeClickListener3 implements View.OnClickListener {
    public final FragmentAddressChange fragment;

    public AddressChangeClickListener3(FragmentAddressChange fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {

            // The new task is stored on the fragment first, so every later line configures and
            // runs that same instance, replacing any task left from an earlier click.
            FragmentAddressChange.setServiceTask(fragment, new HttpTask(fragment.getActivity(), "com.valvivio.state.GETState"));
            FragmentAddressChange.getServiceTask(fragment).method = HttpTask.HttpMethod.GET;
            FragmentAddressChange.getServiceTask(fragment).addHeader("UserName", MyShriramActivity.userId);
            FragmentAddressChange.getServiceTask(fragment).addHeader("SessionID", "N");
            // The dialog is shown before execute so it is already visible while the request runs.
            // Because it is cancelable, the user can close it without stopping the request.
            fragment.progressDialog = ProgressDialog.show(fragment.getActivity(), "Getting States", "Please Wait...",
                    true);
            fragment.progressDialog.setCancelable(true);
            FragmentAddressChange.getServiceTask(fragment).execute(ServiceUrls.baseUrl + "/GetStateJson");


        } catch (Exception e) {
            // failures while starting the request are ignored
        }

    }
}
