/*
 * Provides one shared single-argument callback that takes a ChatMessage and does nothing with it
 * beyond a null check.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpMessageCallback extends Lambda implements Function1 {
    public static final NoOpMessageCallback INSTANCE = new NoOpMessageCallback();

    public NoOpMessageCallback() {
        super(1);
    }

    public final void accept(ChatMessage chatMessage) {
        // A null message fails this check and throws, so the callback is silent only for non-null
        // input.
        Intrinsics.checkNotNullParameter(chatMessage, "it");
    }

    @Override
    public Object invoke(Object value) {
        accept((ChatMessage) value);
        return Unit.INSTANCE;
    }
}
