/*
 * Forwards a click to the listener held by host and passes target as the selected result; a null
 * listener makes the click do nothing.
 */
package unnamed;

import android.view.View;

public class ClickDispatcher implements View.OnClickListener {
    public final ResultItem host;
    public final ResultItem target;

    public ClickDispatcher(ResultItem host, ResultItem target) {
        this.host = host;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        ResultItem.OnResultSelected cb = host.listener;
        if (cb != null) {
            cb.onResultSelected(target);
        }
    }
}
