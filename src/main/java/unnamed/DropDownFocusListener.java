/*
 * Focus listener for FragmentApplyNow. When the watched view gains focus, it hides the soft
 * keyboard for the fragment's activity and opens the drop-down of the static planNameField. Losing
 * focus does nothing.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentApplyNow;

public class DropDownFocusListener implements View.OnFocusChangeListener {
    public final FragmentApplyNow fragment;

    public DropDownFocusListener(FragmentApplyNow fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            MyShriramActivity.hideKeyboard(fragment.getActivity());
            FragmentApplyNow.planNameField.showDropDown();
        }
    }
}
