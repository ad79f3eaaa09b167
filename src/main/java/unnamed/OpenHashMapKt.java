/*
 * Helpers for an OpenHashMap whose parallel hashes and values arrays mark removed slots with a
 * shared Tombstone sentinel instead of shifting entries.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class OpenHashMapKt {
   public static final Object Tombstone = new Object();

   public static final Object getTombstone() {
      return Tombstone;
   }

   public static final Object getValueAt(OpenHashMap map, int hash) {
      Intrinsics.checkNotNullParameter(map, "<this>");
      int index = HashSearch.find(map.hashes, map.size, hash);
      // A negative index from HashSearch.find and a tombstoned slot both give null.
      if (index >= 0) {
         Object value = map.values[index];
         if (value != Tombstone) {
            return value;
         }
      }

      return (Object)null;
   }

   public static final void compact(OpenHashMap map) {
      removeTombstones(map);
   }

   public static final void removeTombstones(OpenHashMap map) {
      int size = map.size;
      int[] hashes = map.hashes;
      Object[] values = map.values;
      int toIndex = 0;

      // Stable in-place compaction of the first size slots. For example, values [a, T, b] with
      // size 3 become [a, b, null] with size 2, and the hashes move in step.
      for(int i = 0; i < size; ++i) {
         Object value = values[i];
         if (value != Tombstone) {
            if (i != toIndex) {
               hashes[toIndex] = hashes[i];
               values[toIndex] = value;
               values[i] = null;
            }

            ++toIndex;
         }
      }

      map.hasTombstones = false;
      map.size = toIndex;
   }
}
