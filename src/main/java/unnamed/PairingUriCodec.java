/*
 * Builds and parses a pairing URI that carries its data as query parameters v, pub, name, code,
 * relay, exp and node, and checks a parsed offer against a clock. buildPairingUri percent-encodes
 * each text value through its UTF-8 bytes and returns the URI together with its absolute expiry.
 * parsePairingUri splits the query, percent-decodes each value and gives null for any malformed
 * pair or missing required field. validateOffer then rejects expired offers and codes that are not
 * six digits. An empty relay or node is left out when building. When parsing, a missing relay
 * becomes "" and an empty node becomes null.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.draw.ClipKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class PairingUriCodec {
    public static final PairingUriCodec INSTANCE = new PairingUriCodec();
    public static final Set<Character> UNRESERVED_CHARS = StringsKt.toSet("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_.~");

    /**
     * Each set mask bit selects a default. Bit 32 sets ttlMillis to 300000 ms, which is five
     * minutes, and bit 64 sets node to null. No other bits are read.
     */
    public static PairingState.OfferPayload buildPairingUri$default(PairingUriCodec codec, String deviceId, String name, String relayUrl, String pairingCode, long now, long ttlMillis, String node, int mask, Object marker) {
        if ((mask & 32) != 0) {
            ttlMillis = 300000L;
        }
        if ((mask & 64) != 0) {
            node = null;
        }
        return codec.buildPairingUri(deviceId, name, relayUrl, pairingCode, now, ttlMillis, node);
    }

    public final Integer hexDigitValue(final char c) {
        Integer value;
        // The bound c < ':' covers '0' through '9'. Letters map to 10 through 15 in either case,
        // for example 'b' - 87 = 11 and 'B' - 55 = 11.
        if ('0' <= c && c < ':') {
            value = c - 48;
        }
        else if ('a' <= c && c < 'g') {
            value = c - 87;
        }
        else if ('A' <= c && c < 'G') {
            value = c - 55;
        }
        else {
            value = null;
        }
        return value;
    }

    public final String percentDecode(final String str) {
        final ArrayList list = new ArrayList<Byte>(str.length());
        int i = 0;
        while (i < str.length()) {
            final char char1 = str.charAt(i);
            if (char1 == '%') {
                // An escape needs two characters after the '%'. A trailing "%4" gives null instead
                // of reading past the end.
                if (i + 2 >= str.length()) {
                    return null;
                }
                final Integer hexDigitValue = this.hexDigitValue(str.charAt(i + 1));
                if (hexDigitValue == null) {
                    return null;
                }
                final int intValue = hexDigitValue;
                final Integer hexDigitValue2 = this.hexDigitValue(str.charAt(i + 2));
                if (hexDigitValue2 == null) {
                    return null;
                }
                // High nibble shifted and joined with the low nibble, for example "%C3" gives
                // 12<<4 | 3 = 195, stored as the signed byte -61.
                list.add((byte)(hexDigitValue2 | intValue << 4));
                i += 3;
            }
            else {
                // A literal character is added as its own UTF-8 bytes. Literal and escaped bytes
                // then share one buffer, so "%C3%A9" and a literal non-ASCII character both
                // rebuild correctly.
                list.addAll(ArraysKt.toList(StringsKt.encodeToByteArray(String.valueOf(char1))));
                ++i;
            }
        }
        // The whole byte list is decoded at once, so a multi-byte sequence split across escapes
        // becomes one character. Kotlin's default decodeToString replaces malformed sequences
        // instead of throwing.
        return StringsKt.decodeToString(CollectionsKt.toByteArray(list));
    }

    public final String percentEncode(final String str) {
        final StringBuilder sb = new StringBuilder();
        final byte[] utf8 = StringsKt.encodeToByteArray(str);
        for (int length = utf8.length, i = 0; i < length; ++i) {
            final byte b = utf8[i];
            final int value = b & 0xFF;
            // Each value is a UTF-8 byte from 0 to 255. Bytes 0x80 and above are never in the set,
            // so non-ASCII text is always escaped. For example, a space becomes "%20".
            if (PairingUriCodec.UNRESERVED_CHARS.contains((char)value)) {
                sb.append((char)value);
            }
            else {
                sb.append('%');
                sb.append("0123456789ABCDEF".charAt(value >> 4));
                // b & 0xF takes the low nibble, for example 0xA9 gives "A9".
                sb.append("0123456789ABCDEF".charAt(b & 0xF));
            }
        }
        final String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    public final PairingState.OfferPayload buildPairingUri(final String deviceId, final String name, final String relayUrl, final String pairingCode, final long now, final long ttlMillis, final String node) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(relayUrl, "relayUrl");
        Intrinsics.checkNotNullParameter(pairingCode, "pairingCode");
        // The absolute expiry is both embedded in the URI and returned. For example, now = 1000
        // with the default ttl gives 301000.
        final long expiresAt = now + ttlMillis;
        final String encodedId = this.percentEncode(deviceId);
        final String encodedName = this.percentEncode(name);
        final String encodedCode = this.percentEncode(pairingCode);
        // An empty relay URL is treated as absent, so no relay parameter is written.
        final String relay = (relayUrl.length() > 0) ? relayUrl : null;
        String relayParam;
        if (relay != null) {
            relayParam = "&relay=" + PairingUriCodec.INSTANCE.percentEncode(relay);
        }
        else {
            relayParam = null;
        }
        String relayPart;
        if (relayParam == null) {
            relayPart = "";
        }
        else {
            relayPart = relayParam;
        }
        String nodeParam;
        if (node != null) {
            String nodeValue = node;
            if (nodeValue.length() <= 0) {
                nodeValue = null;
            }
            if (nodeValue != null) {
                nodeParam = "&node=" + PairingUriCodec.INSTANCE.percentEncode(nodeValue);
            }
            else {
                nodeParam = null;
            }
        }
        else {
            nodeParam = null;
        }
        String nodePart;
        if (nodeParam == null) {
            nodePart = "";
        }
        else {
            nodePart = nodeParam;
        }
        // exp is a decimal number and is appended unencoded. relayPart and nodePart are empty
        // strings when those parameters are absent.
        return new PairingState.OfferPayload("anai://pair?v=1&pub=" + encodedId + "&name=" + encodedName + "&code=" + encodedCode + relayPart + "&exp=" + expiresAt + nodePart, expiresAt);
    }

    public final ParsedOffer parsePairingUri(final String ClipKt) {
        Intrinsics.checkNotNullParameter(ClipKt, "qr");
        ParsedOffer result;
        if (!StringsKt.startsWith(ClipKt, "anai://pair?", false)) {
            result = null;
        }
        else {
            final LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            // Skip the "anai://pair?" prefix
            final String query = ClipKt.substring(12);
            Intrinsics.checkNotNullExpressionValue(query, "substring(...)");
            result = null;
            // Any pair without '=', or with an empty key, rejects the whole URI. This includes the
            // single empty element produced by an empty query. Only the first '=' splits a pair,
            // so a value may contain further '=' characters.
            for (final String pair : (List<String>) StringsKt.split(query, new String[] { "&" }, false, 0)) {
                final int index = StringsKt.indexOf(pair, '=', 0, false);
                if (index <= 0) {
                    return null;
                }
                final String key = pair.substring(0, index);
                Intrinsics.checkNotNullExpressionValue(key, "substring(...)");
                final String rawValue = pair.substring(index + 1);
                Intrinsics.checkNotNullExpressionValue(rawValue, "substring(...)");
                final String decoded = this.percentDecode(rawValue);
                if (decoded == null) {
                    return null;
                }
                // When a key repeats, the later value replaces the earlier one.
                params.put(key, decoded);
            }
            // The version must be exactly "1". Any other value, or a missing v, gives null.
            if (!Intrinsics.areEqual(params.get("v"), "1")) {
                result = null;
            }
            else {
                String pub = params.get("pub");
                if (pub != null) {
                    // An empty pub is treated like a missing one and gives null.
                    if (!(pub.length() > 0)) {
                        pub = null;
                    }
                    if (pub != null) {
                        final String name = params.get("name");
                        if (name == null) {
                            return null;
                        }
                        final String code = params.get("code");
                        if (code == null) {
                            return null;
                        }
                        String relay;
                        if ((relay = params.get("relay")) == null) {
                            relay = "";
                        }
                        final String exp = params.get("exp");
                        if (exp == null) {
                            // result is still null here, so a missing or non-numeric exp rejects
                            // the offer.
                            return result;
                        }
                        final Long parsedExp = StringsKt.toLongOrNull(exp);
                        if (parsedExp == null) {
                            return result;
                        }
                        final long expiresAt = parsedExp;
                        final String nodeValue = params.get("node");
                        String node;
                        if (nodeValue != null) {
                            node = nodeValue;
                            if (!(node.length() > 0)) {
                                node = null;
                            }
                        }
                        else {
                            node = null;
                        }
                        // relay is "" when the parameter is absent. node stays null when it is
                        // absent or empty.
                        result = new ParsedOffer(pub, name, code, relay, expiresAt, node);
                    }
                }
            }
        }
        return result;
    }

    public final ParsedPeer validateOffer(final ParsedOffer parsedOffer, final long now) {
        Intrinsics.checkNotNullParameter(parsedOffer, "offer");
        ParsedPeer parsedPeer;
        // An offer is still valid at the exact moment now equals its expiry.
        if (now > parsedOffer.getExpiresAt()) {
            parsedPeer = null;
        }
        else if (parsedOffer.getCode().length() != 6) {
            parsedPeer = null;
        }
        else {
            final CharSequence code = parsedOffer.getCode();
            boolean allDigits = true;
            for (int i = 0; i < code.length(); i++) {
                // Character.isDigit also accepts Unicode digits outside '0' through '9'.
                if (!Character.isDigit(code.charAt(i))) {
                    allDigits = false;
                    break;
                }
            }
            if (!allDigits) {
                parsedPeer = null;
            }
            else {
                // The peer keeps the offer's key and name, stamped with the time of validation.
                parsedPeer = new ParsedPeer(parsedOffer.getPublicKey(), parsedOffer.getName(), now);
            }
        }
        return parsedPeer;
    }
}
