/*
 * Forwards listener start and stop events straight to the wrapped target's start and stop.
 */
package unnamed;

public final class LifecycleAdapter implements LifecycleListener {
    public final LifecycleTarget delegate;

    public LifecycleAdapter(LifecycleTarget delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onStart() {
        this.delegate.start();
    }

    @Override
    public void onStop() {
        this.delegate.stop();
    }
}
