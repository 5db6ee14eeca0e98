package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentProductList;

/**
 * The home screen's "Our Plans": fetches the plan list, whose reply (PlanDetailsReceiver2) opens
 * the apply-online (add lead) screen.
 */
public class PlanClickListener implements View.OnClickListener {
    public final FragmentProductList fragment;

    public PlanClickListener(FragmentProductList fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((NavigationActivity) fragment.getActivity()).fetchApplyOnlinePlans();
    }
}
