package unnamed;

public interface ValueSupplier {
    /**
     * Single-method supplier returning a WG0 spec.
     */
    public WG0 provideSpec();
}
