package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.valvivio.slic.Fragment.FragmentSignIn;

/**
 * One of the four one-digit MPIN boxes of the remembered-user sign-in: once this box holds its
 * digit, the focus moves on to the next box (3 → 4).
 */
public class AadhaarPartThreeWatcher implements TextWatcher {
    public final FragmentSignIn fragment;

    public AadhaarPartThreeWatcher(FragmentSignIn fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (FragmentSignIn.aadhaarPart3.getText().toString().length() == 1) {
            FragmentSignIn.aadhaarPart4.requestFocus();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
