/*
 * Ends a lifecycle observer registration when a Compose disposable effect leaves the composition,
 * by removing the stored observer from the owner.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
    public final LifecycleOwner owner;
    public final LifecycleEventObserver observer;

    public LifecycleObserverDisposable(LifecycleOwner owner, LifecycleEventObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public void dispose() {
        // The lifecycle is looked up at dispose time, and the observer must be the same instance
        // that was added.
        this.owner.getLifecycle().removeObserver(this.observer);
    }
}
