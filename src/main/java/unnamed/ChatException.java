/*
 * Exception that requires a non-null message; the null check runs after the BaseChatException
 * constructor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ChatException extends BaseChatException {

    public ChatException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
