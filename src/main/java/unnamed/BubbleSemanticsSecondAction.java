/*
 * Body of the regenerate accessibility action that ChatMessageItem builds for persona messages. It
 * passes the message's persona id to the callback and returns TRUE to report the action handled.
 * It leaves menu state alone.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BubbleSemanticsSecondAction extends Lambda implements Function0 {
    public final Function1 onRegenerateClick;
    public final ChatMessage message;

    public BubbleSemanticsSecondAction(Function1 onRegenerateClick, ChatMessage message) {
        super(0);
        this.onRegenerateClick = onRegenerateClick;
        this.message = message;
    }

    @Override
    public final Boolean invoke() {
        onRegenerateClick.invoke(message.getPersonaId());
        return Boolean.TRUE;
    }
}
