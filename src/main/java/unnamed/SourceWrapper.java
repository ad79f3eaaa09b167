/*
 * Event that carries the OkHttp server-sent-events source it came from, exposed read-only through
 * getSource.
 */
package unnamed;

import okhttp3.sse.EventSource;

public final class SourceWrapper implements Event {
    public final EventSource source;

    public SourceWrapper(EventSource source) {
        this.source = source;
    }

    public final EventSource getSource() {
        return this.source;
    }
}
