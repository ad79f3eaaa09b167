/*
 * Shared no-op callback that UserMessageBubble passes, along with its long-press handler, to the
 * bubble's modifier. Invoking it does nothing and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpBubbleCallback extends Lambda implements Function0 {
    public static final NoOpBubbleCallback INSTANCE = new NoOpBubbleCallback();

    public NoOpBubbleCallback() {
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
