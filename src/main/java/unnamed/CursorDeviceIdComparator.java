package unnamed;

import java.util.Comparator;

public final class CursorDeviceIdComparator implements Comparator {
   /**
    * Same ordering by deviceId, used to sort cursors in encodeFrame output.
    */
   @Override
   public final int compare(Object a, Object b) {
      return ComparisonUtils.compareValues(((SyncCursor)a).getDeviceId(), ((SyncCursor)b).getDeviceId());
   }
}
