/*
 * Pairs a lifecycle owner with an observer added to it. dispose() removes that same observer from
 * the owner's lifecycle, ending the registration that HerDayScreen makes.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;

public final class DisposableLifecycleObserver implements Disposable {
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleEventObserver observer;

    public DisposableLifecycleObserver(LifecycleOwner lifecycleOwner, LifecycleEventObserver observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public void dispose() {
        lifecycleOwner.getLifecycle().removeObserver(observer);
    }
}
