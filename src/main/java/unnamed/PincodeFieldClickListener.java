package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Fragment.ChangeAddressDialog;

/**
 * The pincode field of ChangeAddressDialog: once a state and a city are chosen, asks for their
 * pincodes; CityPinCodeReceiver then shows the picker.
 */
public class PincodeFieldClickListener implements View.OnClickListener {

    public final ChangeAddressDialog dialog;

    public PincodeFieldClickListener(ChangeAddressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.stateField.getText().toString().equals("") || dialog.cityField.getText().toString().equals("")) {
            Toast.makeText(dialog.getActivity(), "Select State and City First", Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.fetchPincodes(ChangeAddressDialog.getSelectedState(dialog), ChangeAddressDialog.getSelectedCity(dialog));
    }
}
