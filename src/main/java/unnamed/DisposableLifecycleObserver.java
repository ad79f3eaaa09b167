package unnamed;

/**
 * Undoes the addObserver call from HerDayScreen when the effect is disposed, using the same owner.
 */
public final class DisposableLifecycleObserver implements Disposable {
    public final LifecycleOwner lifecycleOwner;
    public final androidx.lifecycle.j observer;

    public DisposableLifecycleObserver(LifecycleOwner lifecycleOwner, androidx.lifecycle.j observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public void dispose() {
        lifecycleOwner.getLifecycle().removeObserver(observer);
    }
}
