/*
 * Passes every text change in the search box to the filter of the fragment's pincode adapter; only
 * onTextChanged does any work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.valvivio.slic.Fragment.FragmentAddressChange;

/**
 * Filters FragmentAddressChange's pincode picker as the user types in its search box.
 */
public class PincodeSearchWatcher2 implements TextWatcher {

    public final FragmentAddressChange fragment;
    public final EditText search;

    public PincodeSearchWatcher2(FragmentAddressChange fragment, EditText search) {
        this.fragment = fragment;
        this.search = search;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads pincodeAdapter on every keystroke, so the fragment must have set it before typing
        // starts. Each call filters by the whole current text s, not just the changed part.
        fragment.pincodeAdapter.getFilter().filter(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
