/*
 * Names a URL scheme with its default port, defines five shared protocol constants, and at class
 * load builds from them a name-keyed map that Companion.createOrDefault consults before creating
 * an unknown protocol. Names must be all lower-case, which the constructor enforces, and equality
 * and hashing use name and port together.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import io.ktor.util.TextKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class URLProtocol {
    public static final Companion Companion = new Companion(null);

    public static final URLProtocol HTTP = new URLProtocol("http", 80);

    public static final URLProtocol HTTPS = new URLProtocol("https", 443);

    public static final URLProtocol ALT_PLAIN = new URLProtocol("", 80);

    public static final URLProtocol ALT_SECURE = new URLProtocol("", 443);

    public static final URLProtocol SOCKS = new URLProtocol("socks", 1080);

    public static final Map<String, URLProtocol> BY_NAME;

    public final String name;

    public final int defaultPort;

    /**
     * The fields are assigned before the name check, but a failing check still throws out of the
     * constructor, so no instance with an invalid name is returned.
     */
    public URLProtocol(String name, int defaultPort) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.defaultPort = defaultPort;
        int length = name.length();
        // Character.isLowerCase also rejects digits and symbols such as '+', '-' or '.', so a name
        // like "h2c" throws IllegalArgumentException just as an upper-case letter does.
        for (int i2 = 0; i2 < length; i2++) {
            if (!Character.isLowerCase(name.charAt(i2))) {
                throw new IllegalArgumentException("All characters should be lower case");
            }
        }
    }

    public final int getDefaultPort() {
        return this.defaultPort;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        // Computes 31 times the name hash plus the port, matching equals on both fields; for the
        // same name, ports 80 and 443 hash 363 apart.
        return (this.name.hashCode() * 31) + Integer.hashCode(this.defaultPort);
    }

    @Override
    public String toString() {
        return "URLProtocol(name=" + this.name + ", defaultPort=" + this.defaultPort + ')';
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof URLProtocol)) {
            return false;
        }
        URLProtocol uRLProtocol = (URLProtocol) obj;
        if (Intrinsics.areEqual(this.name, uRLProtocol.name)) {
            if (this.defaultPort == uRLProtocol.defaultPort) {
                z = true;
            }
        }
        return z;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final Map getByName() {
            return URLProtocol.byNameMap();
        }

        /**
         * Returns the known protocol for the lower-cased name, or a new one with default port 0.
         */
        public final URLProtocol createOrDefault(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            // Lower-casing first lets "HTTPS" resolve to the HTTPS constant; an unknown name such
            // as "Ftp" becomes a new protocol "ftp" with port 0, while "h2c" still throws from the
            // constructor.
            String lowerName = TextKt.toLowerCasePreservingASCIIRules(name);
            URLProtocol known = (URLProtocol) URLProtocol.Companion.getByName().get(lowerName);
            return known == null ? new URLProtocol(lowerName, 0) : known;
        }

        /**
         * These companion getters go through the static accessors and return the same shared
         * constants.
         */
        public final URLProtocol getHttp() {
            return URLProtocol.http();
        }

        public final URLProtocol getHttps() {
            return URLProtocol.https();
        }

        public final URLProtocol getAltPlain() {
            return URLProtocol.altPlain();
        }

        public final URLProtocol getAltSecure() {
            return URLProtocol.altSecure();
        }
    }

    static {
        // Runs after the constant fields because static initialisers execute in textual order;
        // placed earlier, the array would hold nulls.
        URLProtocol[] protocolArray = {HTTP, HTTPS, ALT_PLAIN, ALT_SECURE, SOCKS};
        Iterable protocols = ArraysKt.asList(protocolArray);
        // For five entries mapCapacity gives 7, which coerceAtLeast raises to 16; put keeps
        // insertion order and lets a later protocol with the same name replace an earlier one.
        Map<String, URLProtocol> byName = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(protocols, 10)), 16));
        for (Object next : protocols) {
            URLProtocol protocol = (URLProtocol) next;
            byName.put(protocol.name, protocol);
        }
        BY_NAME = byName;
    }

    public static final Map byNameMap() {
        return BY_NAME;
    }

    public static final URLProtocol http() {
        return HTTP;
    }

    public static final URLProtocol https() {
        return HTTPS;
    }

    public static final URLProtocol altPlain() {
        return ALT_PLAIN;
    }

    public static final URLProtocol altSecure() {
        return ALT_SECURE;
    }
}
