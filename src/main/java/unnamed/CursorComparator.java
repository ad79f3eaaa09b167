/*
 * Orders cursors by device id through Kotlin's compareValues, which puts a null id before any
 * non-null id.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class CursorComparator implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return ComparisonsKt.compareValues(((SyncCursor)a).getDeviceId(), ((SyncCursor)b).getDeviceId());
   }
}
