package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class LocalhostUrls {
    /**
     * Every config yields the same base URL; config must be non-null.
     */
    public static final String getLocalBaseUrl(LocalServer.Config config) {
        Intrinsics.checkNotNullParameter(config, "<this>");
        return "http://localhost";
    }
}
