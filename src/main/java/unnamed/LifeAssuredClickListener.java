/*
 * Click handler that opens the life-assured fragment's date picker through its static launcher,
 * whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.LifeAssuredFragment;

public class LifeAssuredClickListener implements View.OnClickListener {
    public final LifeAssuredFragment fragment;

    public LifeAssuredClickListener(LifeAssuredFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LifeAssuredFragment.launchDatePicker( fragment);
    }
}
