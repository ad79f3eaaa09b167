/*
 * Click handler for the regenerate item in the user bubble's dropdown. invoke() calls select(),
 * which passes the message's persona id, not its content, to the regenerate callback and then
 * clears the bubble menu flag.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BubbleMenuThirdAction extends Lambda implements Function0 {
    public final Function1 onRegenerateClick;
    public final ChatMessage message;
    public final MutableState menuOpen;

    public BubbleMenuThirdAction(Function1 onRegenerateClick, ChatMessage message, MutableState menuOpen) {
        super(0);
        this.onRegenerateClick = onRegenerateClick;
        this.message = message;
        this.menuOpen = menuOpen;
    }

    public final void select() {
        onRegenerateClick.invoke(message.getPersonaId());
        // Runs after the callback, so if the callback throws, the flag is not cleared.
        ChatMessageUi.updateBubbleMenuOpen(menuOpen, false);
    }

    @Override
    public Object invoke() {
        select();
        return Unit.INSTANCE;
    }
}
