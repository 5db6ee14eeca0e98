/*
 * When a premium mode is chosen, looks up the matching standard rider entry, copies its options'
 * amounts into a new premium array and shows the last option's amount.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.selva.FragmentCreatePlan;

public class CreatePlanSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final FragmentCreatePlan fragment;

    public CreatePlanSpinnerListener(FragmentCreatePlan fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
        // Reads the static spinner's current selection rather than the position argument.
        final String premiumCode = FragmentCreatePlan.premiumModeSpinner.getSelectedItem().toString();

        for (int i = 0; i < this.fragment.riderSelections.size(); i++) {
            // If several entries match both the code and "Std", the last one wins; if none match,
            // the earlier rider options stay in place.
            if (this.fragment.riderSelections.get(i).code.equals(premiumCode) && this.fragment.riderSelections.get(i).label.equals("Std")) {
                FragmentCreatePlan.setRiderOptions(fragment, this.fragment.riderSelections.get(i).items);
            }
        }

        FragmentCreatePlan.setPremiumValues(fragment, new Double[FragmentCreatePlan.getRiderOptions(fragment).size()]);
        for (int j = 0; j < FragmentCreatePlan.getRiderOptions(fragment).size(); j++) {
            FragmentCreatePlan.getPremiumValues(fragment)[j] = ((QuoteData) FragmentCreatePlan.getRiderOptions(fragment).get(j)).amount;
            // Overwritten on each pass, so it ends as the last option's amount; with no options it
            // keeps its old value.
            fragment.customerCode = ((QuoteData) FragmentCreatePlan.getRiderOptions(fragment).get(j)).amount.toString();
        }
        FragmentCreatePlan.premiumAmountView.setText(fragment.customerCode);
        System.out.println("PremiumTotalAmt==>" + FragmentCreatePlan.premiumAmountView.toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
