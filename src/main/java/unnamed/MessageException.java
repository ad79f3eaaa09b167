/*
 * Exception subtype that takes a required message; a null message fails the check after super
 * runs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MessageException extends BaseException {
    public MessageException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
