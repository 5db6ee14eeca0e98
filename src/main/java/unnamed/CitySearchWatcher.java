package unnamed;

import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.valvivio.slic.Fragment.ChangeAddressDialog;
import com.valvivio.slic.Fragment.FragmentBranchLocator;
import com.valvivio.slic.Fragment.FragmentsenAddress;

/**
 * Filters the city picker of its host as the user types in the picker's search box.
 */
public class CitySearchWatcher implements TextWatcher {

    public final Fragment host;
    public final EditText search;

    public CitySearchWatcher(ChangeAddressDialog host, EditText search) {
        this.host = host;
        this.search = search;
    }

    public CitySearchWatcher(FragmentBranchLocator host, EditText search) {
        this.host = host;
        this.search = search;
    }

    public CitySearchWatcher(FragmentsenAddress host, EditText search) {
        this.host = host;
        this.search = search;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = search.getText().toString().toLowerCase();
        StateFilterAdapter adapter;
        if (host instanceof ChangeAddressDialog) {
            adapter = ((ChangeAddressDialog) host).cityAdapter;
        } else if (host instanceof FragmentBranchLocator) {
            adapter = ((FragmentBranchLocator) host).cityAdapter;
        } else {
            adapter = ((FragmentsenAddress) host).cityAdapter;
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
