package unnamed;

import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.valvivio.slic.Fragment.ChangeAddressDialog;
import com.valvivio.slic.Fragment.FragmentsenAddress;

/**
 * Filters the pincode picker of its host (PincodeListAdapter's filter) as the user types.
 */
public class PincodeSearchWatcher implements TextWatcher {

    public final Fragment host;
    public final EditText search;

    public PincodeSearchWatcher(ChangeAddressDialog host, EditText search) {
        this.host = host;
        this.search = search;
    }

    public PincodeSearchWatcher(FragmentsenAddress host, EditText search) {
        this.host = host;
        this.search = search;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        PincodeListAdapter adapter;
        if (host instanceof ChangeAddressDialog) {
            adapter = ((ChangeAddressDialog) host).pincodeAdapter;
        } else {
            adapter = ((FragmentsenAddress) host).pincodeAdapter;
        }
        adapter.getFilter().filter(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
