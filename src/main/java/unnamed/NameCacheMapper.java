package unnamed;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.concurrent.ConcurrentHashMap;

/** Resolves an ID to a display name via the cache, falling back to a truncated default. */
public final class NameCacheMapper extends Lambda implements Function1 {
    /**
     * Read-only here. This class never adds entries, so names must be put into the map elsewhere.
     */
    public final ConcurrentHashMap nameCache;

    public NameCacheMapper(ConcurrentHashMap nameCache) {
        super(1);
        this.nameCache = nameCache;
    }

    public final String lookup(String id) {
        // ConcurrentHashMap.get throws NullPointerException on a null id. The cast throws if a
        // non-String value was stored.
        String cached = (String) nameCache.get(id);
        // On a cache miss, the id passed through StringsKt.take with limit 8 is shown instead.
        return cached == null ? StringsKt.take(id, 8) : cached;
    }

    @Override
    public Object invoke(Object o) {
        // Callers must pass a String, or the cast fails.
        return lookup((String) o);
    }
}
