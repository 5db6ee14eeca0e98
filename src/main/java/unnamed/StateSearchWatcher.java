package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.valvivio.slic.Fragment.FragmentBranchLocator;

/**
 * Filters the state picker's list as the user types in its search box.
 */
public class StateSearchWatcher implements TextWatcher {
    public final FragmentBranchLocator locator;
    public final EditText searchField;

    public StateSearchWatcher(FragmentBranchLocator locator, EditText searchField) {
        this.locator = locator;
        this.searchField = searchField;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        locator.stateAdapter.filter(searchField.getText().toString());
    }
}
