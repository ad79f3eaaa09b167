/*
 * Provider whose delegate is attached after construction through setDelegate; get forwards each
 * call to that delegate.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetOnceProvider implements Provider {
    public Provider delegate;

    public static void setDelegate(Provider provider, Provider delegate) {
        // The first argument must be a SetOnceProvider, or the cast fails.
        assignDelegate((SetOnceProvider) provider, delegate);
    }

    // The delegate may be assigned only once
    public static void assignDelegate(SetOnceProvider setOnceProvider, Provider delegate) {
        // A null delegate is rejected before the slot is checked, so a failed call leaves the slot
        // empty.
        Preconditions.checkNotNull(delegate);
        if (setOnceProvider.delegate != null) {
            throw new IllegalStateException();
        }
        setOnceProvider.delegate = delegate;
    }

    @Override
    public Object get() {
        Provider delegate = this.delegate;
        // Calling get before a delegate is assigned throws instead of returning null.
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
