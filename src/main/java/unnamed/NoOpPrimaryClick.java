/*
 * Click handler for the primary button in BillingComponentsLambda1; onClick has no effect, and
 * invoke returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpPrimaryClick extends Lambda implements Function0 {
    public static final NoOpPrimaryClick INSTANCE = new NoOpPrimaryClick();

    public NoOpPrimaryClick() {
        super(0);
    }

    public final void onClick() {
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}
