/*
 * Transition listener for FabOptions that acts only when a transition ends: it runs the optional
 * finish callback and then calls FabOptions.a with false. The start, cancel, pause and resume
 * hooks are empty, so a cancelled transition triggers neither step.
 */
package unnamed;

import android.transition.Transition;

import com.joaquimley.faboptions.FabOptions;

public class FabTransitionListener2 implements Transition.TransitionListener {
    public final FabOptions fabOptions;
    public final FinishCallback callback;

    public FabTransitionListener2(FabOptions fabOptions,FinishCallback finishCallback) {
        this.fabOptions = fabOptions;
        this.callback = finishCallback;
    }

    @Override
    public void onTransitionStart(Transition transition) {

    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // A null callback is skipped, but the FabOptions call below still runs.
        if (callback != null) {
            callback.onFinish();
        }

        FabOptions.a(fabOptions,false);
    }

    @Override
    public void onTransitionCancel(Transition transition) {

    }

    @Override
    public void onTransitionPause(Transition transition) {

    }

    @Override
    public void onTransitionResume(Transition transition) {

    }
}
