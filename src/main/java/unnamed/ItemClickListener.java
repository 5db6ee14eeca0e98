/*
 * Click listener for hot deal items. It stores the clicked view's id in the adapter's
 * lastPosition, then submits a lead using the adapter's context and the text of the adapter item
 * at that position.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentHotDeal;

public class ItemClickListener implements View.OnClickListener {
    public final HotDealAdapter adapter;

    public ItemClickListener(HotDealAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The view id is used as the item position, so each item view must carry its position as
        // its id.
        adapter.lastPosition = v.getId();
        FragmentHotDeal.submitLead(
                adapter.context,
                adapter.getItem(adapter.lastPosition).toString()
        );
    }
}
