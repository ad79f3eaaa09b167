/*
 * Wraps an existing HttpResponse, substituting its own call and body channel while the other
 * accessors forward to origin on each read. The coroutine context is the exception: it is copied
 * from origin once, at construction.
 */
package unnamed;

import io.ktor.util.date.GMTDate;
import io.ktor.client.call.HttpClientCall;
import io.ktor.client.statement.HttpResponse;

import io.ktor.http.HttpProtocolVersion;
import io.ktor.http.HttpStatusCode;
import io.ktor.utils.io.ByteReadChannel;
import kotlin.coroutines.CoroutineContext;

public final class DelegatingCall extends HttpResponse {
    public final HttpClientCall call;
    public final ByteReadChannel content;
    public final CoroutineContext coroutineContext;
    public final HttpResponse origin;

    public DelegatingCall(HttpClientCall call, ByteReadChannel content, HttpResponse origin) {
        this.call = call;
        this.content = content;
        this.origin = origin;
        // Read from origin once here, so a null origin fails at construction and later context
        // reads never consult origin again.
        this.coroutineContext = origin.getCoroutineContext();
    }

    @Override // unnamed.HttpResponse
    public HttpClientCall getCall() {
        return this.call;
    }

    @Override // unnamed.HttpResponse
    public IR b() {
        // Forwarded on every call rather than cached, so it reflects origin at the time of the
        // call.
        return this.origin.b();
    }

    @Override // unnamed.HttpResponse
    public ByteReadChannel getContent() {
        // Returns the replacement channel passed to the constructor, not origin's own body.
        return this.content;
    }

    @Override // unnamed.HttpResponse
    public GMTDate d() {
        return this.origin.d();
    }

    @Override // unnamed.HttpResponse
    public GMTDate e() {
        return this.origin.e();
    }

    @Override // unnamed.HttpResponse
    public HttpStatusCode g() {
        return this.origin.g();
    }

    @Override // unnamed.HttpResponse
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override // unnamed.HttpResponse
    public HttpProtocolVersion h() {
        return this.origin.h();
    }
}
