/*
 * Sends payloads to a fixed target and path. Each call builds a Request from the stored target,
 * path, headers and body plus the given payload, and hands it to the executor together with a
 * callback.
 */
package unnamed;

public final class RequestSender2 implements RequestSender {
    public final RequestExecutor executor;
    public final RequestHeaders headers;
    public final RequestBody body;

    public final String path;
    public final RequestTarget api;

    public RequestSender2(RequestTarget target, String path, RequestBody body, RequestHeaders headers, RequestExecutor executor) {
        this.api = target;
        this.path = path;
        this.body = body;
        this.headers = headers;
        this.executor = executor;
    }

    // Does nothing with the given error.
    public static void ignoreResult(Exception e) {
    }

    @Override
    public void send(RequestPayload payload) {
        // Fire-and-forget form that passes RequestCallbacks.noOp(), so the caller is not told the
        // outcome.
        sendRequest(payload, RequestCallbacks.noOp());
    }

    public void sendRequest(RequestPayload payload, RequestCallback callback) {
        // A new Request is built on every call, so only the payload and callback differ between
        // sends.
        this.executor.execute(Request.builder().setTarget(this.api).setPayload(payload).setPath(this.path).setHeaders(this.headers).setBody(this.body).build(), callback);
    }
}
