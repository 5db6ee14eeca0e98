/*
 * Reacts only to the end of a transition. It first runs the optional FinishCallback, skipped when
 * null, and then calls FabOptions.a with the held options and false. Start, cancel, pause and
 * resume are ignored, so a cancelled transition triggers neither step.
 */
package unnamed;

import android.transition.Transition;

import com.joaquimley.faboptions.FabOptions;

/**
 * Implementation of a listener to be called when a scene finishes animating when using certain Transitions.
 */
public class FabTransitionListener implements Transition.TransitionListener {
    public final FabOptions options;
    public final FinishCallback callback;

    public FabTransitionListener(final FabOptions options, final FinishCallback callback){
        this.options = options;
        this.callback = callback;
    }

    @Override
    public void onTransitionStart(Transition transition) {}

    @Override
    public void onTransitionEnd(Transition transition) {
        if(callback != null) {
            callback.onFinish();
        }
        // Runs whether or not a callback was supplied.
        FabOptions.a(options, false);
    }

    @Override
    public void onTransitionCancel(Transition transition) {}

    @Override
    public void onTransitionPause(Transition transition) {}

    @Override
    public void onTransitionResume(Transition transition) {}
}
