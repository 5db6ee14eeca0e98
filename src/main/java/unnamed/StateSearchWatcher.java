package unnamed;

import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.valvivio.slic.Fragment.ChangeAddressDialog;
import com.valvivio.slic.Fragment.FragmentBranchLocator;
import com.valvivio.slic.Fragment.FragmentsenAddress;

/**
 * Filters the state picker of its host as the user types in the picker's search box.
 */
public class StateSearchWatcher implements TextWatcher {

    public final Fragment host;
    public final EditText search;

    public StateSearchWatcher(ChangeAddressDialog host, EditText search) {
        this.host = host;
        this.search = search;
    }

    public StateSearchWatcher(FragmentBranchLocator host, EditText search) {
        this.host = host;
        this.search = search;
    }

    public StateSearchWatcher(FragmentsenAddress host, EditText search) {
        this.host = host;
        this.search = search;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = search.getText().toString().toLowerCase();
        StateFilterAdapter2 adapter;
        if (host instanceof ChangeAddressDialog) {
            adapter = ((ChangeAddressDialog) host).stateAdapter;
        } else if (host instanceof FragmentBranchLocator) {
            adapter = ((FragmentBranchLocator) host).stateAdapter;
        } else {
            adapter = ((FragmentsenAddress) host).stateAdapter;
        }
        adapter.filter(text);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
