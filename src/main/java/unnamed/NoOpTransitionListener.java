/*
 * Gives empty bodies for the start, end, cancel and pause transition callbacks, so subclasses
 * override only the callbacks they use.
 */
package unnamed;

import android.transition.Transition;

public abstract class NoOpTransitionListener implements Transition.TransitionListener {
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }
}
