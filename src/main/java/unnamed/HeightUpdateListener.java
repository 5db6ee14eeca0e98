/*
 * Ties the expanding view's height to the animated view's alpha while a ViewPropertyAnimator runs,
 * interpolating linearly between the text field's collapsedHeight and targetHeight.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorUpdateListener;
import android.view.View;
import android.view.ViewGroup;

import com.valvivio.slic.refresh.MaterialTextField;

public class HeightUpdateListener implements ViewPropertyAnimatorUpdateListener {
    public final MaterialTextField textField;    public final int targetHeight;
    public HeightUpdateListener(MaterialTextField textField, int targetHeight){
        this.textField = textField;
        this.targetHeight = targetHeight;
    }
    @Override
    public void onAnimationUpdate(View view) {

        float v = ViewCompat.getAlpha(view);
        ViewGroup.LayoutParams layoutParams = textField.expandingView.getLayoutParams();
        // Alpha serves as the progress fraction. With collapsedHeight 40 and targetHeight 200,
        // alpha 0.5 gives 0.5*160+40 = 120, and the int cast truncates toward zero.
        layoutParams.height = (int) (v * (targetHeight - textField.collapsedHeight) + textField.collapsedHeight);
        // Without requestLayout, the changed LayoutParams height would not take effect until some
        // other layout pass.
        textField.expandingView.requestLayout();
    }
}
