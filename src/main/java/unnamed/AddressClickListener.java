/*
 * Runs when the address form's button is tapped. It asks the fragment to validate, then calls the
 * activity's hideKeyboard helper. After that it either submits the change or shows a non-empty
 * validation message as a short toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentsenAddress;

public class AddressClickListener implements View.OnClickListener {

    public AddressClickListener(FragmentsenAddress fragment) {
        this.fragment = fragment;
    }

    public final FragmentsenAddress fragment;

    @Override
    public void onClick(View view) {
        String error = fragment.validateForm();
        MyShriramActivity.hideKeyboard(fragment.getActivity());
        if (error.equals("")) {
            fragment.submitAddressChange();
        } else {
            Toast.makeText(fragment.getActivity(), error, Toast.LENGTH_SHORT).show();
        }
    }
}
