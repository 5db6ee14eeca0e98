package unnamed;

import android.annotation.TargetApi;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Runs the view binding's pending work on first attach only; detach does nothing.
 */
public final class ViewAttachRunner implements View.OnAttachStateChangeListener { // binding callback
    @Override @TargetApi(19) public void onViewAttachedToWindow(View v) {
        ViewDataBinding.a(ViewDataBinding.a(v)).run(); // run the runnable held by the view's binding
        // Unregisters right after the first attach, so a later re-attach never runs the runnable
        // again.
        v.removeOnAttachStateChangeListener(this);
    }
    @Override public void onViewDetachedFromWindow(View v) {
    }
}
