package unnamed;

import android.view.View;

/**
 * Reports through owner.listener.onEditClick, with the row position fixed when the listener is created.
 */
public class PositionTapListener implements View.OnClickListener {
    public final RequestListAdapter owner;
    public final int position;

    public PositionTapListener(RequestListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onEditClick(v, position);
    }
}
