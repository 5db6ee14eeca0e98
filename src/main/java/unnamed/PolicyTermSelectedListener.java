/*
 * Acts on a mode selection only when the touch listener has set show, then clears show so that the
 * next selection made by code is ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Fragment.FragmentPremium;

/**
 * The premium step's mode spinner: after a touch, shows the Std "Total" premium of the chosen
 * mode.
 */
public class PolicyTermSelectedListener implements AdapterView.OnItemSelectedListener {
    public final FragmentPremium fragment;

    public PolicyTermSelectedListener(FragmentPremium fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (!fragment.show)
            return;
        // planTerm is updated even when no row matches the chosen mode.
        fragment.planTerm = (String) parent.getItemAtPosition(position);
        for (int i = 0; i < fragment.planList.size(); i++) {
            FormData2 mode = fragment.planList.get(i);
            // Only the Std row of the chosen mode is used. If several of its items are labelled
            // Total, the last one ends up shown; if none are, the previous premium text stays.
            if (mode.code.equals(fragment.planTerm) && mode.label.equals("Std")) {
                for (int j = 0; j < mode.items.size(); j++) {
                    if (mode.items.get(j).label.equalsIgnoreCase("Total")) {
                        fragment.totalPremium = mode.items.get(j).amount.toString();
                        fragment.monthlyIncomeText.setText(fragment.totalPremium);
                    }
                }
            }
        }
        fragment.show = false;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
