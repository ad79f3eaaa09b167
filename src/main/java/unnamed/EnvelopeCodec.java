/*
 * Converts a SyncEnvelope to a one-line JSON object and back. Encoding builds each value as a JSON
 * fragment: strings are quoted and escaped, numbers are bare, and the payload is a quoted Base64
 * string. The key/value pairs are then joined through PairFormatter. Decoding parses the line with
 * the shared json instance and reads fields through the lenient getString and getLong helpers. Any
 * parse or field error makes decodeEnvelope return null instead of throwing.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Result;
import kotlin.TuplesKt;
import kotlin.io.encoding.Base64;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonKt;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Envelope 轻量 JSON 编解码。payload 走 Base64，其余轻字段手写 JSON。
 */
public final class EnvelopeCodec {
    public static final EnvelopeCodec INSTANCE = new EnvelopeCodec();

    /**
     * Shared parser built from the library defaults plus JsonSettings, which turns on
     * ignoreUnknownKeys.
     */
    public static final Json json = JsonKt.Json(Json.Default, JsonSettings.INSTANCE);

    public final String encodeEnvelope(SyncEnvelope env) {
        Intrinsics.checkNotNullParameter(env, "env");
        // Keys come out in this fixed order. For deviceId "d1", seq 7, kind X, at 5, sigHex "ff"
        // and an empty payload the result is
        // {"deviceId":"d1","seq":7,"kind":"X","at":5,"sigHex":"ff","payload":""}.
        return this.joinPairs(
                TuplesKt.to("deviceId", this.quote(env.getDeviceId())),
                TuplesKt.to("seq", String.valueOf(env.getSeq())),
                TuplesKt.to("kind", this.quote(env.getKind().name())),
                TuplesKt.to("at", String.valueOf(env.getAt())),
                TuplesKt.to("sigHex", this.quote(env.getSigHex())),
                TuplesKt.to("payload", this.quote(Base64.Default.encode(env.getPayload(), 0, env.getPayload().length)))
        );
    }

    public final SyncEnvelope decodeEnvelope(String line) {
        Intrinsics.checkNotNullParameter(line, "line");
        Object parsed;
        try {
            // Malformed text, or a top-level value that is not an object, throws here; the failure
            // is wrapped and becomes a null return below.
            parsed = JsonElementKt.getJsonObject(json.parseToJsonElement(line));
        } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
        }
        JsonObject s = (JsonObject) ((parsed instanceof Result.Failure) ? null : parsed);
        if (s == null) {
            return null;
        }
        Object decoded;
        try {
            String deviceId = this.getString(s, "deviceId");
            // An empty deviceId, including one from a missing key, counts as absent and rejects
            // the whole envelope.
            if (!(deviceId.length() > 0)) {
                deviceId = null;
            }
            if (deviceId == null) {
                return null;
            }
            // A missing seq or at becomes 0 and a missing sigHex becomes empty. A missing or
            // unknown kind makes valueOf throw, as do non-numeric seq or at and bad Base64; each
            // such throw is caught and yields null.
            long seq = this.getLong(s, "seq");
            EnvelopeKind kind = EnvelopeKind.valueOf(this.getString(s, "kind"));
            byte[] payload = Base64.Default.decode(this.getString(s, "payload"), 0, this.getString(s, "payload").length());
            String sigHex = this.getString(s, "sigHex");
            long at = this.getLong(s, "at");
            decoded = new SyncEnvelope(deviceId, seq, kind, payload, sigHex, at);
        } catch (Throwable e) {
            decoded = ResultKt.createFailure(e);
        }
        return (SyncEnvelope) (!(decoded instanceof Result.Failure) ? decoded : null);
    }

    /**
     * Returns the primitive's content for key, or an empty string when the key is absent; a
     * non-primitive element makes getJsonPrimitive throw.
     */
    public final String getString(JsonObject $this$string, String key) {
        JsonElement element = $this$string.get(key);
        String content;
        if (element != null) {
            JsonPrimitive primitive = JsonElementKt.getJsonPrimitive(element);
            if (primitive != null) {
                content = primitive.getContent();
                if (content != null) {
                    return content;
                }
            }
        }

        content = "";
        return content;
    }

    /**
     * Like getString but parses the content as a long; an absent key gives 0 and non-numeric
     * content throws.
     */
    public final long getLong(JsonObject $this$long, String key) {
        JsonElement element = $this$long.get(key);
        long value = 0L;
        if (element != null) {
            JsonPrimitive primitive = JsonElementKt.getJsonPrimitive(element);
            if (primitive != null) {
                value = JsonElementKt.getLong(primitive);
            }
        }

        return value;
    }

    /**
     * Wraps the string in double quotes and backslash-escapes newline, carriage return, tab, quote
     * and backslash; other chars are copied unchanged, so a"b becomes "a\"b".
     */
    public final String quote(String $this$quote) {
        StringBuilder sb = new StringBuilder();
        sb.append('"');

        for(int i = 0; i < $this$quote.length(); ++i) {
            char ch = $this$quote.charAt(i);
            String escaped;
            switch (ch) {
                case '\n':
                    escaped = "\\n";
                    break;
                case '\r':
                    escaped = "\\r";
                    break;
                case '\t':
                    escaped = "\\t";
                    break;
                case '"':
                    escaped = "\\\"";
                    break;
                case '\\':
                    escaped = "\\\\";
                    break;
                default:
                    escaped = String.valueOf(ch);
            }

            sb.append(escaped);
        }

        sb.append('"');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    /**
     * Joins the pre-formatted pairs with commas inside braces; limit -1 means no limit, so the
     * "..." text is never appended.
     */
    public final String joinPairs(Pair... pairs) {
        return ArraysKt.joinToString(pairs, ",", "{", "}", -1, "...", PairFormatter.INSTANCE);
    }
}
