package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Shows or hides the start screen's views and then hands on to a callback.
 */
public final class DialogUtils {
    public final View view;

    public DialogUtils(View view) {
        this.view = view;
    }

    public static DialogUtils create(Activity activity, View view) {
        return new DialogUtils(view);
    }

    public static DialogUtils build(View view) {
        return new DialogUtils(view);
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    public void execute(DialogCallback callback) {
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
