/*
 * Same device-id ordering as CursorComparator; FrameCodec.encodeFrame uses it to sort cursors
 * before writing the JSON array.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class CursorDeviceIdComparator implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return ComparisonsKt.compareValues(((SyncCursor)a).getDeviceId(), ((SyncCursor)b).getDeviceId());
   }
}
