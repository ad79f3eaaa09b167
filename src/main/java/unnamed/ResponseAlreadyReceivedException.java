/*
 * Signals that a response was already received for an HTTP call. The message is built once, at
 * construction, from the call's string form, and getMessage returns it.
 */
package unnamed;

import io.ktor.client.call.HttpClientCall;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseAlreadyReceivedException extends IllegalStateException {
    public final String message;

    public ResponseAlreadyReceivedException(HttpClientCall call) {
        super();
        Intrinsics.checkNotNullParameter(call, "call");
        this.message = "Response already received: " + call;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
