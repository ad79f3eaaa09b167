package unnamed;

public abstract class LazyFactory {
    public static LazyHolder lazy(ValueSupplier initializer) {
        Checks.checkParam(initializer, "initializer");
        return new SynchronizedLazy(initializer, null, 2, null);
    }

    public static LazyHolder lazy(LazyMode mode, final ValueSupplier initializer) {
        Checks.checkParam(mode, "mode");
        Checks.checkParam(initializer, "initializer");
        switch (mode) {
            case SYNCHRONIZED:
                return new SynchronizedLazy(initializer, null, 2, null);
            case PUBLICATION:
                return new PublicationLazy(initializer);
            case NONE:
                return new UnsafeLazy(initializer);
            default:
                throw new UnknownCaseException();
        }
    }
}
