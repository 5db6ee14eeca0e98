/*
 * Re-filters FragmentAddressChange's city list on each edit of the search box, as the user types.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.valvivio.slic.Fragment.FragmentAddressChange;

/**
 * Filters FragmentAddressChange's city picker as the user types in its search box.
 */
public class CitySearchWatcher2 implements TextWatcher {

    public final FragmentAddressChange fragment;
    public final EditText search;

    public CitySearchWatcher2(FragmentAddressChange fragment, EditText search) {
        this.fragment = fragment;
        this.search = search;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the whole box on each change, not just the edited part, and lowercases it before
        // filtering. Clearing the box passes "". locationAdapter must already be set before the
        // first keystroke.
        fragment.locationAdapter.filter(search.getText().toString().toLowerCase());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
