package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentContactDetails;

/**
 * Opens the area suggestions when the area field gets the focus and there are areas.
 */
public class AreaFocusChangeListener implements View.OnFocusChangeListener {
    public final FragmentContactDetails fragment;

    public AreaFocusChangeListener(FragmentContactDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && fragment.areas != null && !fragment.areas.isEmpty()) {
            fragment.areaField.showDropDown();
        }
    }
}
