/*
 * Reacts to the policy radio group of LifeAssuredFragment by recording the selected button's
 * position and switching the form mode. Position 0 means Own and refills the fields from the
 * customer. Position 1 means Others, clears the name and date-of-birth fields and updates the
 * owner mode.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import com.valvivio.slic.Fragment.LifeAssuredFragment;

public class PolicyRadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final LifeAssuredFragment fragment;
    public final View v;

    public PolicyRadioChangeListener(LifeAssuredFragment lifeAssuredFragment, View view) {
        this.fragment = lifeAssuredFragment;
        this.v = view;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int selectedId) {
        LifeAssuredFragment lifeAssuredFragment = this.fragment;
        lifeAssuredFragment.day = fragment.policyGroup.indexOfChild(v.findViewById(selectedId));
        // day and age both get the checked button's index, found through the root view v rather
        // than through the group.
        fragment.age = fragment.policyGroup.indexOfChild(v.findViewById(fragment.policyGroup.getCheckedRadioButtonId()));
        switch (fragment.day) {
            case 0:
                LifeAssuredFragment.defaultRelation = "Own";
                System.out.println("policySelection==>" + LifeAssuredFragment.defaultRelation);
                fragment.populateFromCustomer();
                return;
            case 1:
                LifeAssuredFragment.defaultRelation = "Others";
                System.out.println("policySelection==>" + LifeAssuredFragment.defaultRelation);
                LifeAssuredFragment.dobField.setText("");
                LifeAssuredFragment.nameField.setText("");
                LifeAssuredFragment.setOwnerMode(LifeAssuredFragment.defaultRelation);
                return;
            // Any other index, for example -1 when the found view is not a direct child of
            // policyGroup, only sets the relation to Others and leaves the fields alone.
            default:
                LifeAssuredFragment.defaultRelation = "Others";
                System.out.println("policySelection==>" + LifeAssuredFragment.defaultRelation);
                return;
        }
    }
}
