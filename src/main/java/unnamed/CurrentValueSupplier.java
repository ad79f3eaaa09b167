/*
 * Exposes an int read from CurrentValueModule as a boxed Integer through ValueFactory, with a
 * shared instance held by the nested Holder class and returned by both instance() methods.
 */
package unnamed;

public final class CurrentValueSupplier implements ValueFactory<Integer> {
    public abstract static class Holder {
        public static final CurrentValueSupplier INSTANCE = new CurrentValueSupplier();

        public static CurrentValueSupplier instance() {
            return INSTANCE;
        }
    }

    public static CurrentValueSupplier instance() {
        return Holder.instance();
    }

    @Override // unnamed.ValueFactory
    public Integer get() {
        return Integer.valueOf(currentValue());
    }

    public static int currentValue() {
        return CurrentValueModule.currentValue();
    }
}
