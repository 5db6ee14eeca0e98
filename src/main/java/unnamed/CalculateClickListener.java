package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentSumAssuredCals;

/**
 * The sum-assured calculator's Calculate: valid inputs go to the plan validation
 * (SumAssuredValidationReceiver then asks for the sum assured); otherwise the first failing
 * check's message is shown.
 */
public class CalculateClickListener implements View.OnClickListener {
    public final FragmentSumAssuredCals fragment;

    public CalculateClickListener(FragmentSumAssuredCals fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String msg = FragmentSumAssuredCals.runInputValidation(fragment);
        if (msg.equals("")) {
            FragmentSumAssuredCals.runPlanValidation(fragment);
        } else {
            Toast.makeText(fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
