/*
 * Do-nothing second-tick listener that record$default uses when onSecondTick is omitted; the boxed
 * invoke unboxes the Number and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreSecondTick extends Lambda implements Function1 {
    public static final IgnoreSecondTick INSTANCE = new IgnoreSecondTick();

    public IgnoreSecondTick() {
        super(1);
    }

    public final void invoke(int i) {
    }

    @Override
    public Object invoke(Object o) {
        invoke(((Number) o).intValue());
        return Unit.INSTANCE;
    }
}
