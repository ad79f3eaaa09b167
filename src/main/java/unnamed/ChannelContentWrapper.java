/*
 * Wraps an outgoing Ktor body so that it is read from a replacement ByteReadChannel, while the
 * headers, length, content type and extra info still come from the original content.
 */
package unnamed;

import io.ktor.http.Headers;
import io.ktor.http.content.OutgoingContent;

import io.ktor.http.ContentType;
import io.ktor.http.HttpStatusCode;
import io.ktor.utils.io.ByteReadChannel;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelContentWrapper extends OutgoingContent.ContentWrapper {
    public final ByteReadChannel channel;
    public final Long contentLength;
    public final ContentType contentType;
    public final OutgoingContent delegate;
    public final ExtraInfo extraInfo;
    public final Headers headers;

    public ChannelContentWrapper(OutgoingContent originalContent, ByteReadChannel channel) {
        super();
        Intrinsics.checkNotNullParameter(originalContent, "originalContent");
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.delegate = originalContent;
        this.channel = channel;
        // Metadata is read once here, so each getter returns what the original reported at
        // construction rather than any value it reports later.
        this.headers = originalContent.getHeaders();
        // May be null when the original gives no length; when it is set, the replacement channel
        // is expected to deliver that many bytes.
        this.contentLength = originalContent.getContentLength();
        this.contentType = originalContent.getContentType();
        this.extraInfo = originalContent.getExtraInfo();
    }

    @Override
    public ByteReadChannel getChannel() {
        return this.channel;
    }

    @Override
    public Long getContentLength() {
        return this.contentLength;
    }

    @Override
    public ContentType getContentType() {
        return this.contentType;
    }

    @Override
    public ExtraInfo getExtraInfo() {
        return this.extraInfo;
    }

    @Override
    public Headers getHeaders() {
        return this.headers;
    }
}
