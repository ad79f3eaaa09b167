/*
 * Zero-argument function object, shared through INSTANCE, whose invoke only ever returns null, so
 * it supplies no LifecycleOwner.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoLifecycleOwner extends Lambda implements Function0 {

    public static final NoLifecycleOwner INSTANCE = new NoLifecycleOwner();

    public NoLifecycleOwner() {
        super(0);
    }

    @Override
    public final LifecycleOwner invoke() {
        return null;
    }
}
