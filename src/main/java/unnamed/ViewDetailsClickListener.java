package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentPremium;

/**
 * "View details" on the premium step: opens the Std / Non-Std premium breakup dialog.
 */
public class ViewDetailsClickListener implements View.OnClickListener {
    public final FragmentPremium fragment;

    public ViewDetailsClickListener(FragmentPremium fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showCalculationDialog();
    }
}
