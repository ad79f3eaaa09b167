/*
 * Body of the copy accessibility action that ChatMessageItem builds for persona messages. It
 * passes the message content to the copy callback and returns TRUE to report the action handled.
 * It does not touch any menu state.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BubbleSemanticsFirstAction extends Lambda implements Function0 {
    public final Function1 onCopyClick;
    public final ChatMessage message;

    public BubbleSemanticsFirstAction(Function1 onCopyClick, ChatMessage message) {
        super(0);
        this.onCopyClick = onCopyClick;
        this.message = message;
    }

    @Override
    public final Boolean invoke() {
        onCopyClick.invoke(message.getContent());
        return Boolean.TRUE;
    }
}
