/*
 * Passes the adapter item behind a clicked view to the adapter's listener.
 */
package unnamed;

import android.util.Log;
import android.view.View;

public class AdapterClickListener implements View.OnClickListener{

    public final BranchDetailsAdapter adapter;

    public AdapterClickListener(BranchDetailsAdapter branchAdapter)
    {
        adapter=branchAdapter;
    }

    @Override
    public void onClick(View v) {

        // The view's id is taken as the item position, so each row view must carry its position as
        // its id.
        final int position=v.getId();
        Log.i("Aadpter clicked", position+"");
        adapter.listener.onSelected(adapter.getItem(position));

    }
}
