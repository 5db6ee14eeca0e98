/*
 * Shows the ID-proof layout of an Address_Doc_Details screen when the idProof radio option is
 * checked, and hides it when AddressProof or proof is checked.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Address_Doc_Details;
import com.valvivio.slic.R;

public class AddressProofChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final Address_Doc_Details details;

    public AddressProofChangeListener(Address_Doc_Details details){
        this.details = details;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        RadioButton rb = (RadioButton) group.findViewById(checkedId);
        // Checked ids other than these three leave the layout as it was. That includes -1, which
        // RadioGroup passes when the selection is cleared.
        switch (checkedId) {
            case R.id.idProof:
                details.idProofLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.AddressProof:
                details.idProofLayout.setVisibility(View.GONE);
                break;
            case R.id.proof:
                details.idProofLayout.setVisibility(View.GONE);
                break;
        }
    }
}
