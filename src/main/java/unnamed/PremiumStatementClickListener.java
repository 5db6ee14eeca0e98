/*
 * Click listener that validates the premium statement form and shows a long toast: the success
 * text when validateForm returns an empty string, and the returned error message otherwise.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentPremiumStatement;

public class PremiumStatementClickListener implements View.OnClickListener {
    public final FragmentPremiumStatement fragment;

    public PremiumStatementClickListener(FragmentPremiumStatement statement) {
        this.fragment = statement;
    }

    @Override
    public void onClick(View view) {
        String errorMessage = this.fragment.validateForm();
        (errorMessage.equals("") ? Toast.makeText(this.fragment.getActivity(), "Request Send Successfully", Toast.LENGTH_LONG) : Toast.makeText(this.fragment.getActivity(), errorMessage, Toast.LENGTH_LONG)).show();
    }
}
