/*
 * Click handler that makes the premium statement fragment's hosting activity perform its
 * back-press behaviour whenever the bound view is tapped.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentPremiumStatement;

public class PremiumStatementBackListener implements View.OnClickListener {
    public final FragmentPremiumStatement statement;

    public PremiumStatementBackListener(FragmentPremiumStatement statement) {
        this.statement = statement;
    }

    @Override
    public void onClick(View v) {
        this.statement.getActivity().onBackPressed();
    }
}
