/*
 * Wraps one view. show makes it visible, and execute hides it with GONE before calling the
 * callback's onConfirm. By default onConfirm calls openNavigation, which does nothing by default.
 * Both factories build the same object, and create ignores its Activity argument.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Shows or hides the start screen's views and then hands on to a callback.
 */
public final class VisibilitySwitch {
    public final View view;

    public VisibilitySwitch(View view) {
        this.view = view;
    }

    public static VisibilitySwitch create(Activity activity, View view) {
        return new VisibilitySwitch(view);
    }

    public static VisibilitySwitch build(View view) {
        return new VisibilitySwitch(view);
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    public void execute(DialogCallback callback) {
        // The view is already gone when onConfirm runs, whatever that callback then does.
        view.setVisibility(View.GONE);
        callback.onConfirm();
    }

    public interface DialogCallback {
        default void onConfirm() {
            openNavigation();
        }

        default void openNavigation() {
        }
    }

    public interface Callback {
        void onAnimationFinished(Callback callback);
    }
}
