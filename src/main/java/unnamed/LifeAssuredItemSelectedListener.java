/*
 * Keeps the fragment class's static defaultSalutation in step with the salutation spinner by
 * copying the selected item's text on each selection. Clearing the selection leaves the previous
 * value.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Fragment.LifeAssuredFragment;

public class LifeAssuredItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final LifeAssuredFragment fragment;

    public LifeAssuredItemSelectedListener(LifeAssuredFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
//                Sets the appropriate salutation selected by the  user
        LifeAssuredFragment.defaultSalutation = LifeAssuredFragment.salutationSpinner.getSelectedItem().toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
