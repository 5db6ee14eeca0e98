package unnamed;

import android.widget.RadioGroup;

import com.valvivio.slic.Fragment.FragmentPersonalDetails;
import com.valvivio.slic.R;

/**
 * The premium calculator's gender: keeps its code in FragmentPersonalDetails.genderCode, which
 * MainActivity sends as "Gender" ("401" male, "402" female).
 */
public class GenderChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final FragmentPersonalDetails fragment;

    public GenderChangeListener(FragmentPersonalDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rdfemale) {
            FragmentPersonalDetails.genderCode = "402";
        } else {
            FragmentPersonalDetails.genderCode = "401";
        }
    }
}
