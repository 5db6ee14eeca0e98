/*
 * When a category is picked, fills the compliment sub-type spinner with a slice of the fragment's
 * sub-type list. It acts only while the shared static complimentOpen flag is set, and clears it
 * afterwards.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.valvivio.slic.Fragment.FragmentContactUs;

public class CitySpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final FragmentContactUs fragment;

    public CitySpinnerListener(FragmentContactUs fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
        if(!FragmentContactUs.complimentOpen)
            return;
        // Position 0 takes items 0-1, position 1 takes item 2, and position 2 takes item 3 to the
        // end. Any other position leaves both bounds at 0, giving an empty list.
        int begin = 0,end = 0;
        if(position == 0)
            end = 2;
        if(position == 1) {
            begin = 2; end = 3;
        }
        if(position == 2) {
            begin = 3;
            // The list needs at least three sub-types, or subList throws.
            end = fragment.complimentSubTypes.size();
        }
        ArrayAdapter complimentSpinnerAdapter

                = new ArrayAdapter(fragment.getActivity(), android.R.layout.simple_list_item_1,
                fragment.complimentSubTypes.subList(begin,end));

        fragment.complimentSubTypeSpinner.setAdapter(complimentSpinnerAdapter);
        // Once cleared, later selections return at once until the flag is set again.
        FragmentContactUs.complimentOpen = false;
    }

    @Override
    public void onNothingSelected(android.widget.AdapterView<?> parent) {
    }
}
