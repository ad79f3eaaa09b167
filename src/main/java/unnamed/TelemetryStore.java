/*
 * Persists telemetry state in one SharedPreferences file. This covers a hashed device id created
 * on first request, a set of route flags, and positive per-key counters. Counters are filtered
 * against TelemetryKeys' counter key set when read, and that same set is cleared before each save.
 * Every write goes through apply, so it returns before the disk write finishes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TelemetryStore implements TelemetryStorage {
    public static final int GROUP_SIZE = 8;
    public final UuidProvider uuidProvider;
    public static final Companion companion = new Companion(null);
    public final SharedPreferences prefs;

    public TelemetryStore(Context context, UuidProvider uuidProvider) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uuidProvider, "uuidProvider");
        this.uuidProvider = uuidProvider;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = context.getSharedPreferences("anai_telemetry", 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        this.prefs = prefs;
    }

    @Override
    public String getDeviceIdHash() {
        // Once stored, the hash is returned as is. Only the first call asks the UUID provider, so
        // the id stays stable across runs unless preferences are cleared.
        String string = this.prefs.getString("device_id_hash_v1", null);
        if (string != null) {
            return string;
        }
        // Only the SHA-256 of the generated UUID is kept, as 64 lowercase hex characters.
        String hash = sha256Hex(this.uuidProvider.generate());
        this.prefs.edit().putString("device_id_hash_v1", hash).apply();
        return hash;
    }

    @Override
    public void setRouteFlags(Set<String> flags) {
        Intrinsics.checkNotNullParameter(flags, "flags");
        // Copied into a new set before storing, so later changes to the caller's set are not
        // persisted.
        this.prefs.edit().putStringSet("route_flags_v1", CollectionsKt.toSet(flags)).apply();
    }

    @Override
    public Map<String, Long> getCounters() {
        Map<String, ?> all = this.prefs.getAll();
        Intrinsics.checkNotNullExpressionValue(all, "getAll(...)");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            if (TelemetryKeys.INSTANCE.getCounterKeys().contains(entry.getKey())) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            String key = (String) entry2.getKey();
            Object value = entry2.getValue();
            Pair pair = null;
            Number number = value instanceof Number ? (Number) value : null;
            if (number != null) {
                long count = number.longValue();
                if (count > 0) {
                    pair = TuplesKt.to(key, Long.valueOf(count));
                }
            }
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        return MapsKt.toMap(arrayList);
    }

    @Override
    public Set<String> getRouteFlags() {
        Set<String> stringSet = this.prefs.getStringSet("route_flags_v1", SetsKt.emptySet());
        // A null result falls back to an empty set. The copy keeps callers from changing the set
        // the preferences returned.
        return stringSet != null ? CollectionsKt.toSet(stringSet) : SetsKt.emptySet();
    }

    @Override
    public void saveCounters(Map<String, Long> counters) {
        Intrinsics.checkNotNullParameter(counters, "counters");
        SharedPreferences.Editor editor = this.prefs.edit();
        // Every known counter key is removed first, so a counter missing from the new map is
        // deleted rather than left stale.
        Iterator it = TelemetryKeys.INSTANCE.getCounterKeys().iterator();
        while (it.hasNext()) {
            editor.remove((String) it.next());
        }
        for (Map.Entry<String, Long> entry : counters.entrySet()) {
            String key = entry.getKey();
            long count = entry.getValue().longValue();
            // Zero and negative counts are dropped, matching the filter in getCounters. A key
            // outside the counter key set is still written, but getCounters never reads it back.
            if (count > 0) {
                editor.putLong(key, count);
            }
        }
        editor.apply();
    }

    public final String sha256Hex(String input) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = input.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] digest = messageDigest.digest(bytes);
            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            // A limit of -1 disables truncation, so all 32 digest bytes are joined with no
            // separator or affixes.
            return ArraysKt.joinToString(digest, "", "", "", -1, "...", HexByteFormatter.INSTANCE);
        } catch (Throwable throwable) {
            // Any failure, such as a missing digest algorithm, is rethrown unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
