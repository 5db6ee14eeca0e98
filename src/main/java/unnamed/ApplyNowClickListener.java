/*
 * On a click, opens the static plan-name field's suggestion drop-down and hides the soft keyboard
 * of the fragment's activity.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentApplyNow;

public class ApplyNowClickListener implements View.OnClickListener {
    public final FragmentApplyNow fragment;

    public ApplyNowClickListener(FragmentApplyNow fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FragmentApplyNow.planNameField.showDropDown();
        MyShriramActivity.hideSoftKeyboard(fragment.getActivity());
    }
}
