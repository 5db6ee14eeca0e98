/*
 * Forwards a tap on a row's download button to the adapter's button listener, passing the row
 * position fixed when this listener was built.
 */
package unnamed;

import android.view.View;

public class ItemClickListener3 implements View.OnClickListener {
    public final RequestStatusAdapter host;
    public final int position;

    public ItemClickListener3(RequestStatusAdapter ext, int pos) {
        this.host = ext;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        host.buttonListener.onDownloadClicked(position);
    }
}
