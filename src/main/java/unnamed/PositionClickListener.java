/*
 * Click handler bound to one row: it reports the clicked view and the position captured at
 * construction to the adapter's listener through onViewClick.
 */
package unnamed;

import android.view.View;

public class PositionClickListener implements View.OnClickListener {
    public final RequestListAdapter owner;
    public final int position;

    public PositionClickListener(RequestListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onViewClick(v, position);
    }
}
