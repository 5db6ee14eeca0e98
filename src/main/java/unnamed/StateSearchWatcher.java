package unnamed;

import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import com.valvivio.slic.R;

/**
 * Filters a state picker (layout activity_states_list, shown by ChangeAddressDialog,
 * FragmentBranchLocator and FragmentsenAddress) as the user types in its search box: the list
 * beside the box holds the host's state adapter (StateFilterAdapter2).
 */
public class StateSearchWatcher implements TextWatcher {

    public final Fragment host;
    public final EditText search;

    public StateSearchWatcher(Fragment host, EditText search) {
        this.host = host;
        this.search = search;
    }

    @Override
    public void afterTextChanged(Editable s) {
        ListView list = (ListView) search.getRootView().findViewById(R.id.li_Statelist);
        ((StateFilterAdapter2) list.getAdapter()).filter(search.getText().toString().toLowerCase());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
