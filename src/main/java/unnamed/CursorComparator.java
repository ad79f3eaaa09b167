package unnamed;

import java.util.Comparator;

public final class CursorComparator implements Comparator {
   /**
    * Orders cursors by deviceId so encoded hello lists are deterministic.
    */
   @Override
   public final int compare(Object a, Object b) {
      return ComparisonUtils.compareValues(((SyncCursor)a).getDeviceId(), ((SyncCursor)b).getDeviceId());
   }
}
