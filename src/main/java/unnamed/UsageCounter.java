/*
 * Accumulates per-key counts for a set of tracked telemetry keys, with all access to the shared
 * map going through a single lock object. add and merge accept only positive amounts for tracked
 * keys. snapshotAndReset returns the nonzero counts and sets every key to zero while keeping it in
 * the map. getNonZeroCounts and total read the counts without resetting them.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class UsageCounter {
    public final Map counts = new LinkedHashMap();
    public final Object lock = new Object();

    public final Map<String, Long> snapshotAndReset() {
        HashMap hashMap;
        synchronized (this.lock) {
            // Keys are set to 0 rather than removed, so later adds start from zero and keep their
            // original insertion order.
            hashMap = new HashMap(counts.size());
            for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                String key = (String) entry.getKey();
                long longValue = ((Number) entry.getValue()).longValue();
                if (longValue != 0) {
                    hashMap.put(key, Long.valueOf(longValue));
                }
                counts.put(key, 0L);
            }
        }
        return hashMap;
    }

    public final void add(String key, long amount) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Zero or negative amounts and untracked keys are rejected before the lock is taken, so
        // add only ever increases a count.
        if (amount <= 0 || !TelemetryKeys.INSTANCE.getTrackedKeys().contains(key)) {
            return;
        }
        synchronized (this.lock) {
            Map map = counts;
            Long current = (Long) map.get(key);
            // A key that is not yet present starts at 0; for example, add("a", 3) called twice
            // leaves a at 6.
            map.put(key, Long.valueOf((current != null ? current.longValue() : 0L) + amount));
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void merge(Map prev) {
        Intrinsics.checkNotNullParameter(prev, "prev");
        synchronized (this.lock) {
            for (Map.Entry entry : (Set<Map.Entry>) prev.entrySet()) {
                String key = (String) entry.getKey();
                long longValue = ((Number) entry.getValue()).longValue();
                // Same filtering as add, so merging {a=5, b=-2} with both keys tracked adds 5 to a
                // and leaves b unchanged.
                if (TelemetryKeys.INSTANCE.getTrackedKeys().contains(key) && longValue > 0) {
                    Map map = counts;
                    Long current = (Long) map.get(key);
                    map.put(key, Long.valueOf((current != null ? current.longValue() : 0L) + longValue));
                }
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public final Map<String, Long> getNonZeroCounts() {
        Map result;
        synchronized (this.lock) {
            Map map = counts;
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (((Number) entry.getValue()).longValue() != 0) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            // Returns a separate read-only map in insertion order, so later changes to counts do
            // not show through it.
            result = MapsKt.toMap(linkedHashMap);
        }
        return result;
    }

    public final long total() {
        long sum;
        synchronized (this.lock) {
            // Keys that have been zeroed are included but add nothing to the sum.
            sum = CollectionsKt.sumOfLong(counts.values());
        }
        return sum;
    }
}
