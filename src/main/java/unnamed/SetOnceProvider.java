package unnamed;

public final class SetOnceProvider implements zv0 {
    public zv0 delegate;

    public static void setDelegate(zv0 provider, zv0 delegate) {
        assignDelegate((SetOnceProvider) provider, delegate);
    }

    // The delegate may be assigned only once
    public static void assignDelegate(SetOnceProvider setOnceProvider, zv0 delegate) {
        Ws0.b(delegate);
        // A second assignment throws, even when it passes the same delegate.
        if (setOnceProvider.delegate != null) {
            throw new IllegalStateException();
        }
        setOnceProvider.delegate = delegate;
    }

    @Override
    public Object get() {
        Av0 delegate = this.delegate;
        // Calling get before a delegate is assigned throws IllegalStateException.
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
