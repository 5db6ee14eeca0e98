/*
 * Validates the premium-payment search box before searching. When the trimmed text is non-empty
 * and the network status is not No Network, it passes the text with the fragment's search key to
 * the fragment's listener. Empty input shows a validation toast, and no network shows the
 * no-internet message.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentPremiumPayment;
import com.valvivio.slic.R;

public class SearchClickListener implements View.OnClickListener {
    public final FragmentPremiumPayment fragment;

    public SearchClickListener(FragmentPremiumPayment fragmentPremiumPayment) {
        fragment = fragmentPremiumPayment;
    }

    @Override
    public void onClick(View v) {
        String search = FragmentPremiumPayment.getSearchField(fragment).getText().toString().trim();
        // Whitespace-only input trims to empty and counts as no input.
        if (search.length() > 0) {
            MyShriramActivity.checkNetworkStatus(fragment.getActivity());
            if (!MyShriramActivity.networkStatus.equals("No Network")) {
                fragment.listener.onOptionSelected(search, FragmentPremiumPayment.getSearchKey(fragment));
            } else
                MyShriramActivity.showMessage(fragment.getActivity(),
                        fragment.getResources().getString(
                                R.string.no_internet));
        } else
            Toast.makeText(fragment.getActivity().getApplicationContext(),
                    fragment.getResources().getString(R.string.search_validation),
                    Toast.LENGTH_SHORT).show();
    }
}
