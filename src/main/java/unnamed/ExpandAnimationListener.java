/*
 * Animator listener that settles a CustomTextView's size when an expand or collapse animation
 * ends. Both cases set the height to wrap content and pass the direction flag to CustomTextView.b.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import com.libRG.CustomTextView;

public class ExpandAnimationListener extends AnimatorListenerAdapter {
    public final CustomTextView textView;
    public final boolean expand;

    public ExpandAnimationListener(CustomTextView textView, boolean expand) {
        this.textView = textView;
        this.expand = expand;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (this.expand) {
            // Only expanding lifts the maximum height cap, so the fully expanded text is not
            // clipped.
            this.textView.setMaxHeight(Integer.MAX_VALUE);
            ViewGroup.LayoutParams layoutParams = this.textView.getLayoutParams();
            // The value -2 is ViewGroup.LayoutParams.WRAP_CONTENT, letting the view size to its
            // text.
            layoutParams.height = -2;
            this.textView.setLayoutParams(layoutParams);
            CustomTextView.b(this.textView, true);
            return;
        }
        ViewGroup.LayoutParams layoutParams2 = this.textView.getLayoutParams();
        layoutParams2.height = -2;
        this.textView.setLayoutParams(layoutParams2);
        CustomTextView.b(this.textView, false);
    }
}
