/*
 * Turns the checked radio button of the life assured's gender group into a label and stores it in
 * the static field LifeAssuredFragment.defaultGender.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import com.valvivio.slic.Fragment.LifeAssuredFragment;

/**
 * The life assured's gender, from the checked button's position in the group.
 */
public class GenderCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final LifeAssuredFragment fragment;
    public final View view;

    public GenderCheckedChangeListener(LifeAssuredFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The label depends on the button's position among the group's children, not on its id, so
        // reordering the layout changes the mapping. For example, the third child gives index 2,
        // "Trans Gender". A cleared group or a view outside the group gives -1, which falls to
        // Male.
        switch (LifeAssuredFragment.genderGroup.indexOfChild(view.findViewById(checkedId))) {
            case 1:
                LifeAssuredFragment.defaultGender = "Female";
                break;
            case 2:
                LifeAssuredFragment.defaultGender = "Trans Gender";
                break;
            default:
                LifeAssuredFragment.defaultGender = "Male";
                break;
        }
    }
}
