/*
 * On button press, runs the fragment's input validation, which signals success with an empty
 * string. Success moves on to premium validation, and any other result is shown as a short toast.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.selva.FragmentCreatePlan;

public class CreatePlanClickListener implements View.OnClickListener {
    public final FragmentCreatePlan fragment;

    public CreatePlanClickListener(FragmentCreatePlan fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.d("Button clicked", "inside");
        String errMessage = FragmentCreatePlan.validateInputs(fragment);
        // Only an exactly empty message counts as valid; a message of only spaces would still be
        // toasted.
        if (errMessage.equals("")) {
            Log.d("Button clicked:validate_others", "inside errMessage");
            FragmentCreatePlan.validatePremium(fragment);

        } else {
            Toast.makeText(fragment.getActivity(), errMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
