/*
 * Provides one shared single-argument callback that takes a String and discards it after a null
 * check.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpStringCallback extends Lambda implements Function1 {
    public static final NoOpStringCallback INSTANCE = new NoOpStringCallback();

    public NoOpStringCallback() {
        super(1);
    }

    public final void accept(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
    }

    @Override
    public Object invoke(Object value) {
        // A non-String argument fails the cast with ClassCastException. A null passes the cast but
        // then fails the check in accept.
        accept((String) value);
        return Unit.INSTANCE;
    }
}
