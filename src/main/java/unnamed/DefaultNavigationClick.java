/*
 * A shared no-argument function whose invoke runs the empty onNavigationClick and returns
 * Unit.INSTANCE, so every default navigation click reuses INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Does nothing; used when no navigation click handler is given.
public final class DefaultNavigationClick extends Lambda implements Function0 {
    public static final DefaultNavigationClick INSTANCE = new DefaultNavigationClick();

    public DefaultNavigationClick() {
        super(0);
    }

    @Override
    public Object invoke() {
        onNavigationClick();
        return Unit.INSTANCE;
    }

    public final void onNavigationClick() {
    }
}
