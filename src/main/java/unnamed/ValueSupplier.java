package unnamed;

import kotlinx.serialization.modules.SerializersModule;

public interface ValueSupplier {
    /**
     * Single-method supplier returning a SerializersModule spec.
     */
    public SerializersModule provideSpec();
}
