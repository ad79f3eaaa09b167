/*
 * Zero-argument Kotlin lambda with one shared INSTANCE; invoke returns null, and LazySets hands
 * this INSTANCE to lazy.
 */
package unnamed;

import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptySetProvider extends Lambda implements Function0 {
    public static final EmptySetProvider INSTANCE = new EmptySetProvider();

    public EmptySetProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Set invoke() {
        return null;
    }
}
