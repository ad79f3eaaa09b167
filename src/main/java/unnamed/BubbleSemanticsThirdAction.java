/*
 * Body of the forward accessibility action that ChatMessageItem builds for persona messages. It
 * passes the message content to the forward callback and returns TRUE to report the action
 * handled. It leaves menu state alone.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BubbleSemanticsThirdAction extends Lambda implements Function0 {
    public final Function1 onForwardClick;
    public final ChatMessage message;

    public BubbleSemanticsThirdAction(Function1 onForwardClick, ChatMessage message) {
        super(0);
        this.onForwardClick = onForwardClick;
        this.message = message;
    }

    @Override
    public final Boolean invoke() {
        onForwardClick.invoke(message.getContent());
        return Boolean.TRUE;
    }
}
