package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.valvivio.slic.Fragment.FragmentAadhar;

/**
 * Moves the focus to the third group of the Aadhaar number once the second holds its 4 digits.
 */
public class AadhaarPart2Watcher implements TextWatcher {

    public final FragmentAadhar fragment;

    public AadhaarPart2Watcher(FragmentAadhar fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (fragment.aadhaarPart2.getText().toString().length() == 4) {
            fragment.aadhaarPart3.requestFocus();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
