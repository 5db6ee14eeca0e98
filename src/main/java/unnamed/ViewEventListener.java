package unnamed;

import android.view.View;

/**
 * Callback for named view events; each implementer decides what position and value mean.
 */
public interface ViewEventListener {

    /**
     * Called when the given event is raised on a view.
     * @param eventName - name of event.
     */
    void onViewEvent(String eventName, View view, int position, int value);

}
