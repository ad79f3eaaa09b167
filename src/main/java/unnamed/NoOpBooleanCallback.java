/*
 * Provides one shared single-argument callback that accepts a Boolean, ignores it and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanCallback extends Lambda implements Function1 {
    public static final NoOpBooleanCallback INSTANCE = new NoOpBooleanCallback();

    public NoOpBooleanCallback() {
        super(1);
    }

    public final void accept(boolean z) {
    }

    @Override
    public Object invoke(Object value) {
        // The argument is unboxed, so a null throws NullPointerException and a non-Boolean throws
        // ClassCastException before accept runs.
        accept((Boolean) value);
        return Unit.INSTANCE;
    }
}
