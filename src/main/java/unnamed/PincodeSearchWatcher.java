package unnamed;

import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import com.valvivio.slic.R;

/**
 * Filters a pincode picker (layout activity_states_list, shown by ChangeAddressDialog and
 * FragmentsenAddress) as the user types: the list beside the search box holds the host's
 * PincodeListAdapter, whose filter matches pincode, area and taluk.
 */
public class PincodeSearchWatcher implements TextWatcher {

    public final Fragment host;
    public final EditText search;

    public PincodeSearchWatcher(Fragment host, EditText search) {
        this.host = host;
        this.search = search;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ListView list = (ListView) search.getRootView().findViewById(R.id.li_Statelist);
        ((PincodeListAdapter) list.getAdapter()).getFilter().filter(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
