/*
 * Spinner listener for FragmentPremium that rebuilds the premium tables when a term is picked. It
 * clears both tables, stores the selected term, and finds the standard and non-standard premium
 * lists whose code equals that term. It copies their labels and amounts into the fragment's
 * parallel name and value arrays and records each list's Total row. It then passes the four arrays
 * to addAllRows.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Fragment.FragmentPremium;

import java.util.ArrayList;

public class PremiumSelectionListener implements AdapterView.OnItemSelectedListener {
    public final FragmentPremium fragment;

    public PremiumSelectionListener(FragmentPremium fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.stdTable.removeAllViews();
        fragment.nonStdTable.removeAllViews();
        // The selected item is cast to String, so the spinner's adapter must hold strings.
        fragment.term = (String) parent.getItemAtPosition(position);
        ArrayList<QuoteData> standardPremiums = new ArrayList<>();
        ArrayList<QuoteData> nonStandardPremiums = new ArrayList<>();

        // A later plan with the same code and label replaces an earlier match. If nothing matches,
        // the empty lists produce zero-length arrays and no rows.
        for (int i = 0; i < fragment.planList.size(); i++) {
            if (fragment.planList.get(i).code.equals(fragment.term) && fragment.planList.get(i).label.equals("Std")) {
                standardPremiums = fragment.planList.get(i).items;
            }

            if (fragment.planList.get(i).code.equals(fragment.term) && fragment.planList.get(i).label.equals("Non-Std")) {
                nonStandardPremiums = fragment.planList.get(i).items;
            }
        }

        // Each array is sized to its list, so index j in a names array and its values array
        // describes the same row.
        fragment.planNames = new String[standardPremiums.size()];
        fragment.planValues = new Double[standardPremiums.size()];
        fragment.unusedNames = new String[nonStandardPremiums.size()];
        fragment.unusedValues = new Double[nonStandardPremiums.size()];

        for (int j = 0; j < standardPremiums.size(); j++) {
            fragment.planNames[j] = standardPremiums.get(j).label;
            fragment.planValues[j] = standardPremiums.get(j).amount;

            // Matched without regard to case, so a row labelled "TOTAL" also sets totalPremium.
            // With no such row, the previous value is left in place.
            if (standardPremiums.get(j).label.equalsIgnoreCase("Total")) {
                fragment.totalPremium = standardPremiums.get(j).amount.toString();
            }
        }

        for (int j = 0; j < nonStandardPremiums.size(); j++) {
            fragment.unusedNames[j] = nonStandardPremiums.get(j).label;
            fragment.unusedValues[j] = nonStandardPremiums.get(j).amount;

            // data follows the same rule, using the non-standard "Total" row.
            if (nonStandardPremiums.get(j).label.equalsIgnoreCase("Total")) {
                fragment.data = nonStandardPremiums.get(j).amount.toString();
            }
        }

        fragment.addAllRows(fragment.planNames, fragment.planValues, fragment.unusedNames, fragment.unusedValues);
    }

    /**
     * Clearing the selection leaves the tables and fields as they were.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
