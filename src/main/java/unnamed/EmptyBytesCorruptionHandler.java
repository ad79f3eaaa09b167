/*
 * DataStore corruption handler that replaces unreadable contents with an empty byte array and
 * ignores the exception's details.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyBytesCorruptionHandler extends Lambda implements Function1 {
    public static final EmptyBytesCorruptionHandler INSTANCE = new EmptyBytesCorruptionHandler();

    public EmptyBytesCorruptionHandler() {
        super(1);
    }

    public final byte[] handle(CorruptionException it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new byte[0];
    }

    @Override
    public Object invoke(Object o) {
        // Untyped Function1 entry point; the cast means any argument that is not a
        // CorruptionException throws ClassCastException.
        return handle((CorruptionException) o);
    }
}
