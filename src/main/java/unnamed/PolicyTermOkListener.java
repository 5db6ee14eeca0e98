/*
 * Handles the OK button of a rider dialog in the policy-term fragment. It copies the rider term
 * and sum-assured text into the fragment, validates it, and then either shows a toast and unticks
 * the rider checkbox or fills a RiderItem with the values plus the code and description given at
 * construction. Accepted riders go into the fragment's static rider lists. The fragment's static
 * edit fields and static accessors carry the state between the fragment and this listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentPolicyterm;

public class PolicyTermOkListener implements DialogInterface.OnClickListener {

    public final FragmentPolicyterm policyTerm;
    public final CheckBox checkBox;
    public final int code;
    public final String description;

    public PolicyTermOkListener(FragmentPolicyterm policyTerm, CheckBox checkBox, int code, String description){
        this.policyTerm = policyTerm;
        this.checkBox = checkBox;
        this.code = code;
        this.description = description;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The raw text is stored first so that the getters below read the same strings that are
        // validated.
        FragmentPolicyterm.setTerm(policyTerm, FragmentPolicyterm.raiderTermEdit.getText().toString());
        FragmentPolicyterm.setSumAssured(policyTerm, FragmentPolicyterm.raiderSumEdit.getText().toString());
        // A fresh RiderItem replaces newRider on every click, including clicks that then fail
        // validation.
        policyTerm.newRider = new RiderItem();
        // Empty input only shows a toast and unticks the box; the method keeps going, so the
        // checks further down still run.
        if (FragmentPolicyterm.getTerm(policyTerm).equals("") || FragmentPolicyterm.getSumAssured(policyTerm).equals("")) {
            Log.i("inside ok click","policy term is empty");
            Toast.makeText(policyTerm.getActivity(), "Policy term and SumAssured can not be left blank", Toast.LENGTH_SHORT).show();
            checkBox.setChecked(false);
        } else {

            // Text such as "12" becomes 12 years; text parseInt or parseFloat cannot read, such as
            // "12a", throws NumberFormatException.
            FragmentPolicyterm.setSelectedTermYears(policyTerm, Integer.parseInt(FragmentPolicyterm.getTerm(policyTerm)));
            Log.i("edited rdr term", FragmentPolicyterm.getSelectedTermYears(policyTerm)+"");
            FragmentPolicyterm.setSelectedSumAssured(policyTerm, Float.parseFloat(FragmentPolicyterm.getSumAssured(policyTerm)));
            Log.i("edited rdr summ",FragmentPolicyterm.getSelectedSumAssured(policyTerm)+"");

            policyTerm.newRider.termYears = FragmentPolicyterm.getSelectedTermYears(policyTerm);
            policyTerm.newRider.sumAssured = FragmentPolicyterm.getSelectedSumAssured(policyTerm);

            policyTerm.newRider.id = code;
            policyTerm.newRider.name = description;
            Log.i("else","end");
        }
        // A leading zero, as in "05", is rejected. Empty text does not start with "0", so it
        // reaches the length test below and gets that toast as well.
        if (FragmentPolicyterm.raiderTermEdit.getText().toString().startsWith("0") || FragmentPolicyterm.raiderSumEdit.getText().toString().startsWith("0")){
            Log.i("if", "start");
            Toast.makeText(policyTerm.getActivity(),"Enter valid Policy Term or Sum Assured", Toast.LENGTH_SHORT).show();
            checkBox.setChecked(false);
        } else {
            if (FragmentPolicyterm.raiderTermEdit.getText().length() == 0 || FragmentPolicyterm.raiderSumEdit.getText().length() == 0) {
                Log.i("else if", "inside");
                Toast.makeText(policyTerm.getActivity(), "Policy Term or Sum Assured cannot be left blank", Toast.LENGTH_SHORT).show();
                checkBox.setChecked(false);
            } else {
                Log.i("else if", "inside");
                // The rider goes into both riderHelper.riders and selectedRiders, and only this path
                // cancels the dialog.
                FragmentPolicyterm.riderHelper.riders.add(policyTerm.newRider);
                FragmentPolicyterm.selectedRiders.add(policyTerm.newRider);
                dialog.cancel();
            }
        }
    }
}
