/*
 * Turns the entries collected by a MapBuilder into a MapSpec. MapBuilder.g wraps each object in a
 * KeyedProvider with the empty qualifier and passes it, with its int, to c().m. provide then scans
 * the parallel key, value and metadata arrays read from builder.c(). It converts each selected
 * provider with frame.a() and returns the results in a LinkedHashMap, along with builder.b() and
 * builder.a().
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapSpecProvider implements SpecProvider {
    public final MapBuilder builder;

    public static final class MapBuilder extends BaseBuilder {
        public MapBuilder() {
            super(null);
        }

        /**
         * The mask argument 2 selects the default qualifier, so the null passed in its place is
         * never used. The same object is both registered and returned.
         */
        public KeyedProvider g(Object obj, int i) {
            KeyedProvider keyedProvider = new KeyedProvider(obj, null, 2, null);
            c().m(i, keyedProvider);
            return keyedProvider;
        }

        public ProviderEntry f(Object obj, int i) {
            return g(obj, i);
        }
    }

    public static final class KeyedProvider extends ProviderEntry {
        public KeyedProvider(Object obj, Qualifier qualifier) {
            super(obj, qualifier, null);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof KeyedProvider) {
                KeyedProvider keyedProvider = (KeyedProvider) obj;
                if (Intrinsics.areEqual(keyedProvider.getKey(), getKey()) && Intrinsics.areEqual(keyedProvider.getQualifier(), getQualifier())) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            Object key = getKey();
            // A null key contributes 0. The qualifier is not null-checked here, so it must be
            // present; the default constructor always supplies one. Hashing uses the same two
            // fields as equals.
            return ((key != null ? key.hashCode() : 0) * 31) + getQualifier().hashCode();
        }

        // Default-argument constructor: bit 1 of the mask selects the empty qualifier.
        public KeyedProvider(Object obj, Qualifier qualifier, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(obj, (mask & 2) != 0 ? Qualifiers.empty() : qualifier);
        }
    }

    public MapSpecProvider(MapBuilder builder) {
        this.builder = builder;
    }

    @Override
    public MapSpec provide(ValueConverter frame) {
        // LinkedHashMap keeps entries in scan order, which is metadata order and not key order.
        Map linkedHashMap = new LinkedHashMap();
        SlotTable entries = builder.c();
        // The three arrays are parallel: slot number i * 8 + k names the same entry in keys and
        // values, and metadata holds one byte per slot, eight per long.
        int[] keys = entries.b;
        Object[] values = entries.c;
        long[] metadata = entries.a;
        // The final long of metadata is never scanned. With fewer than two longs, lastIndex is
        // negative, the loop is skipped and the map stays empty.
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                long slots = metadata[i];
                // Skip groups whose slots are all empty or deleted.
                if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                    // This is 8 for every group before lastIndex and 7 for the group at lastIndex.
                    // With lastIndex 3 and i 1, ~(1 - 3) is 1 and the unsigned shift gives 0. At i
                    // 3, ~0 is -1 and the shift gives 1.
                    int groupSize = 8 - ((~(i - lastIndex)) >>> 31);
                    for (int k = 0; k < groupSize; k++) {
                        // A low byte below 128, meaning its high bit is clear, marks a slot to
                        // read. Bytes with the high bit set are passed over.
                        if ((255 & slots) < 128) {
                            int index = (i << 3) + k;
                            linkedHashMap.put(keys[index], ((KeyedProvider) values[index]).d(frame.a()));
                        }
                        slots >>= 8;
                    }
                    // Only the group at lastIndex has fewer than 8 slots, so this ends the scan
                    // right after it.
                    if (groupSize != 8) {
                        break;
                    }
                }
                if (i == lastIndex) {
                    break;
                }
                i++;
            }
        }
        return new MapSpec(linkedHashMap, builder.b(), builder.a());
    }
}
