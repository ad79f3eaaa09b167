package unnamed;

public final class ContextHolder extends LazyHolderBase {
    /**
     * Leaves running initializer to LazyHolderBase and passes null as its second argument.
     */
    public ContextHolder(Function0 initializer) {
        super(initializer, null);
    }
}
