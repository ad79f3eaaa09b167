/*
 * Click handler for the copy item in the persona row's dropdown menu. select() passes the message
 * content to the copy callback, then clears the message menu flag.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DropdownFirstAction extends Lambda implements Function0 {
    public final Function1 onCopyClick;
    public final ChatMessage message;
    public final MutableState menuOpen;

    public DropdownFirstAction(Function1 onCopyClick, ChatMessage message, MutableState menuOpen) {
        super(0);
        this.onCopyClick = onCopyClick;
        this.message = message;
        this.menuOpen = menuOpen;
    }

    public final void select() {
        onCopyClick.invoke(message.getContent());
        // Runs after the callback, so if the callback throws, the menu stays open.
        ChatMessageUi.updateMessageMenuOpen(menuOpen, false);
    }

    @Override
    public Object invoke() {
        select();
        return Unit.INSTANCE;
    }
}
