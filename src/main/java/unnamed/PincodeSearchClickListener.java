package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentsenAddress;

/**
 * The search icon beside the pincode field of the new-address dialog: looks up the six-digit
 * pincode (GetAddressDetails); AddressReceiver then shows the pincode picker.
 */
public class PincodeSearchClickListener implements View.OnClickListener {

    public final FragmentsenAddress fragment;

    public PincodeSearchClickListener(FragmentsenAddress fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String pin = fragment.et_pincode1.getText().toString().trim();
        if (pin.length() == 6) {
            fragment.fetchPincodes(pin);
        } else {
            Toast.makeText(fragment.getActivity(), "Invalid Pincode", Toast.LENGTH_SHORT).show();
        }
    }
}
