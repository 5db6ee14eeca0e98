/*
 * A spinner listener that copies the selected item's text into the static status field of
 * FragmentsCustomerInformation and prints it to standard output.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Fragment.FragmentsCustomerInformation;

public class FrequencyItemSelectedListener implements
        AdapterView.OnItemSelectedListener {

    public final FragmentsCustomerInformation fragment;

    public FrequencyItemSelectedListener(FragmentsCustomerInformation fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {

        // The value is read from the static leadStatusSpinner, not from parent or position.
        FragmentsCustomerInformation.status = FragmentsCustomerInformation.leadStatusSpinner.getSelectedItem().toString();
        System.out
                .println("frequencyLeadStatus==>" + FragmentsCustomerInformation.status);

    }


    /**
     * When nothing is selected, the last stored status is kept.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
