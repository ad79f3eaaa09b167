/*
 * Click handler that does nothing, passed by BillingComponentsLambda1 to the first ghost button;
 * invoke returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpGhostClick extends Lambda implements Function0 {
    public static final NoOpGhostClick INSTANCE = new NoOpGhostClick();

    public NoOpGhostClick() {
        super(0);
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }

    public final void onClick() {
    }
}
