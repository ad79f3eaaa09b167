/*
 * Builds kotlin Lazy holders by thread-safety mode: the one-argument form and SYNCHRONIZED both
 * give a SynchronizedLazy, PUBLICATION gives a PublicationLazy and NONE gives an UnsafeLazy.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public abstract class LazyFactory {
    public static Lazy lazy(ValueSupplier initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return new SynchronizedLazy(initializer, null, 2, null);
    }

    public static Lazy lazy(LazyMode mode, final ValueSupplier initializer) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        switch (mode) {
            case SYNCHRONIZED:
                return new SynchronizedLazy(initializer, null, 2, null);
            case PUBLICATION:
                return new PublicationLazy(initializer);
            case NONE:
                return new UnsafeLazy(initializer);
            default:
                // Reached only for an enum value not handled above.
                throw new UnknownCaseException();
        }
    }
}
