/*
 * Relays a click to the listener stored on a FloatingActionButton, passing the button itself as
 * the clicked view; nothing happens when no listener is set.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.fab.FloatingActionButton;

public class FabClickListener implements View.OnClickListener {
    public final FloatingActionButton button;

    public FabClickListener(FloatingActionButton button) {
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (FloatingActionButton.getClickListener(button) != null) {
            FloatingActionButton.getClickListener(button).onClick(button);
        }
    }
}
