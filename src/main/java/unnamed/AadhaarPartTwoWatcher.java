package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.valvivio.slic.Fragment.FragmentSignIn;

/**
 * One of the four one-digit MPIN boxes of the remembered-user sign-in: once this box holds its
 * digit, the focus moves on to the next box (2 → 3).
 */
public class AadhaarPartTwoWatcher implements TextWatcher {
    public final FragmentSignIn fragment;

    public AadhaarPartTwoWatcher(FragmentSignIn fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (FragmentSignIn.aadhaarPart2.getText().toString().length() == 1) {
            FragmentSignIn.aadhaarPart3.requestFocus();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
