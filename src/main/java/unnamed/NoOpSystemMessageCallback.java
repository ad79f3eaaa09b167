/*
 * Provides one shared single-argument callback that accepts a ChatMessage, checks it is not null
 * and otherwise ignores it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpSystemMessageCallback extends Lambda implements Function1 {
    public static final NoOpSystemMessageCallback INSTANCE = new NoOpSystemMessageCallback();

    public NoOpSystemMessageCallback() {
        super(1);
    }

    public final void accept(ChatMessage chatMessage) {
        Intrinsics.checkNotNullParameter(chatMessage, "it");
    }

    @Override
    public Object invoke(Object value) {
        // The cast rejects anything that is not a ChatMessage. A null gets through the cast, then
        // throws at the parameter check in accept.
        accept((ChatMessage) value);
        return Unit.INSTANCE;
    }
}
