/*
 * AppException built from a message string; Intrinsics rejects a null message after super has run.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AppMessageException extends AppException {
    public AppMessageException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
