/*
 * Runnable that makes the given text view clickable and focusable, including in touch mode, each
 * time it runs.
 */
package unnamed;

import com.libRG.CustomTextView;

public class FocusableViewRunnable implements Runnable {

    public final CustomTextView view;

    public FocusableViewRunnable (CustomTextView tv) {
        this.view = tv;
    }

    @Override
    public void run() {
        view.setClickable(true);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
    }

}
