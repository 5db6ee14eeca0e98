/*
 * Base transformer for a slider pager. On each frame it resets a page's rotation, scale, pivot and
 * offsets, then lets the subclass apply its own effect, then reports appear and leave events to an
 * optional animation listener. For each view, floatsByView keeps the first two positions seen
 * strictly between -1 and 1, and those two decide whether the page is coming in or going out. The
 * two flags clear that map once one appear event and one disappear event have both fired.
 */
package unnamed;

import android.view.View;

import com.daimajia.slider.library.Animations.BaseAnimationInterface;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BasePageTransformer implements ViewPagerEx.PageTransformer {
    public BaseAnimationInterface pageListener;
    public HashMap<View, ArrayList<Float>> floatsByView = new HashMap();
    public boolean endReached;
    public boolean startReached;

    public BasePageTransformer() {
    }

    public void setPageListener(BaseAnimationInterface pageListener) {
        this.pageListener = pageListener;
    }

    public void notifyPageState(View view, float position) {
        if (this.pageListener != null) {
            // Only exact values count: -1 or 1 is a whole page away and 0 is fully in place, while
            // positions in between report nothing here.
            if (position != -1.0F && position != 1.0F) {
                if (position == 0.0F) {
                    this.pageListener.onNextItemAppear(view);
                    this.startReached = true;
                }
            } else {
                this.pageListener.onCurrentItemDisappear(view);
                this.endReached = true;
            }

            // Once both kinds of event have fired, the samples are dropped so the next swipe
            // collects fresh ones.
            if (this.endReached && this.startReached) {
                this.floatsByView.clear();
                this.endReached = false;
                this.startReached = false;
            }

        }
    }

    public boolean isFadeEnabled() {
        return true;
    }

    public void applyBaseTransform(View view, float position) {
        float width = view.getWidth();
        ViewHelper.setRotationX(view, 0.0F);
        ViewHelper.setRotationY(view, 0.0F);
        ViewHelper.setRotation(view, 0.0F);
        ViewHelper.setScaleX(view, 1.0F);
        ViewHelper.setScaleY(view, 1.0F);
        ViewHelper.setPivotX(view, 0.0F);
        ViewHelper.setPivotY(view, 0.0F);
        ViewHelper.setTranslationY(view, 0.0F);
        float translation;
        if (this.isPageStacked()) {
            translation = 0.0F;
        } else {
            // Width 400 at position 0.5 gives -200, while stacked subclasses keep 0.
            translation = -width * position;
        }

        ViewHelper.setTranslationX(view, translation);
        if (this.isFadeEnabled()) {
            // Only pages strictly between -1 and 1 stay visible, so position 1.0 gives alpha 0.
            float alpha = !(position <= -1.0F) && !(position >= 1.0F) ? 1.0F : 0.0F;
            ViewHelper.setAlpha(view, alpha);
        } else {
            ViewHelper.setAlpha(view, 1.0F);
        }

        if (this.pageListener != null && (!this.floatsByView.containsKey(view) || this.floatsByView.get(view).size() == 1) && position > -1.0F && position < 1.0F) {
            if (this.floatsByView.get(view) == null) {
                this.floatsByView.put(view, new ArrayList());
            }

            (this.floatsByView.get(view)).add(position);
            if ((this.floatsByView.get(view)).size() == 2) {
                float firstOffSet = (this.floatsByView.get(view)).get(0);
                float secOffset = (this.floatsByView.get(view)).get(1) - (this.floatsByView.get(view)).get(0);
                // Samples 0.8 then 0.9 give secOffset 0.1, and with a positive first sample the
                // next item is prepared. Samples 0.8 then 0.6 give -0.2, and the current item is
                // prepared to leave. Samples -0.3 then -0.5 also give -0.2, but with a
                // non-positive first sample they prepare the next item.
                if (firstOffSet > 0.0F ? !(secOffset > -1.0F) || !(secOffset < 0.0F) : secOffset > -1.0F && secOffset < 0.0F) {
                    this.pageListener.onPrepareNextItemShowInScreen(view);
                } else {
                    this.pageListener.onPrepareCurrentItemLeaveScreen(view);
                }
            }
        }

    }

    public boolean isPageStacked() {
        return false;
    }

    @Override
    public void transformPage(View view, float position) {
        // The reset runs first so that the subclass's scale, pivot and translation are not
        // overwritten.
        this.applyBaseTransform(view, position);
        this.applyTransformation(view, position);
        this.notifyPageState(view, position);
    }

    public abstract void applyTransformation(View view, float position);
}
