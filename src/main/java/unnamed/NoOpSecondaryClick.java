/*
 * Click handler for the second ghost button in BillingComponentsLambda1; both onClick and invoke
 * do nothing beyond returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpSecondaryClick extends Lambda implements Function0 {
    public static final NoOpSecondaryClick INSTANCE = new NoOpSecondaryClick();

    public NoOpSecondaryClick() {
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
