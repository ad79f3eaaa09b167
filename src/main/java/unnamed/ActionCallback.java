/*
 * Stateless singleton callback that takes a SessionHolder and calls onObservedReadsChanged on its
 * node, but only while the holder reports a valid owner scope; invoke forwards to runIfReady and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActionCallback extends Lambda<Unit> implements Function1<SessionHolder, Unit> {
    public static final ActionCallback INSTANCE = new ActionCallback();

    public ActionCallback() {
        super(1);
    }

    public final void runIfReady(SessionHolder sessionHolder) {
        // A detached node makes this a no-op, so a late callback does no work.
        if (sessionHolder.isValidOwnerScope()) {
            sessionHolder.getSession().onObservedReadsChanged();
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(SessionHolder sessionHolder) {
        runIfReady(sessionHolder);
        return Unit.INSTANCE;
    }
}
