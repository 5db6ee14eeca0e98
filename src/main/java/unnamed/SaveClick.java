package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentAddressChange;

/**
 * Save of FragmentAddressChange: sends the new address once one has been entered, else shows
 * why not.
 */
public class SaveClick implements View.OnClickListener {

    public final FragmentAddressChange fragment;

    public SaveClick(FragmentAddressChange fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String message = fragment.checkAddressValue();
        if (message.equals("")) {
            fragment.submitAddressChange(new String[]{fragment.changeValueField.getText().toString()});
        } else {
            fragment.showValidationError(message);
        }
    }
}
