/*
 * Runnable that plays a circular reveal on the view described by RevealParams, from its centre and
 * start radius to the end radius given by RevealAnimator.Access over the set duration. It does
 * nothing once that activity is finishing, and attaches a ViewRemoveAnimatorListener built on this
 * task.
 */
package unnamed;

import android.animation.Animator;
import android.view.ViewAnimationUtils;

public class CircularRevealTask implements Runnable {
    public final RevealParams revealInfo;

    public CircularRevealTask(RevealParams revealInfo) {
        this.revealInfo = revealInfo;
    }

    @Override
    public void run() {
        // Nothing to reveal once the hosting activity is finishing
        if (((RevealAnimator.Access) null).getActivity(revealInfo.activity).isFinishing()) {
            return;
        }


        try {
            Animator anim = ViewAnimationUtils.createCircularReveal(
                    revealInfo.view,
                    revealInfo.centerX, revealInfo.centerY,
                    revealInfo.startRadius,
                    ((RevealAnimator.Access) null).getEndRadius(revealInfo.activity));
            anim.setDuration(revealInfo.duration);
            anim.addListener(new ViewRemoveAnimatorListener(this));
            anim.start();
        } catch (Exception e) {
            e.printStackTrace();
            // If building or starting the animator throws, the view is removed from its parent
            // instead; a failure there is only printed.
            try {
                revealInfo.parent.removeView(revealInfo.view);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
}
