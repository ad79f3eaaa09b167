/*
 * Extension-style helpers over java.util.Map that keep no state. toPairList copies each entry into
 * a kotlin Pair in the map's iteration order. Empty and one-entry maps return through
 * CollectionsKt calls before any ArrayList is allocated. Larger maps fill a list presized to
 * map.size().
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class MapUtils extends MapsBase {
   public static LazySequence asSequence(Map map) {
      Intrinsics.checkNotNullParameter(map, "<this>");
      return CollectionsKt.Y(map.entrySet());
   }

   public static List toPairList(Map map) {
      Intrinsics.checkNotNullParameter(map, "<this>");
      if (map.size() == 0) {
         return CollectionsKt.o();
      } else {
         Iterator iterator = map.entrySet().iterator();
         // The iterator is checked again even after a nonzero size, so an iteration that yields
         // nothing still takes the empty-result path.
         if (!iterator.hasNext()) {
            return CollectionsKt.o();
         } else {
            Map.Entry entry = (Map.Entry)iterator.next();
            if (!iterator.hasNext()) {
               return CollectionsKt.e(new Pair(entry.getKey(), entry.getValue()));
            } else {
               ArrayList list = new ArrayList(map.size());
               list.add(new Pair(entry.getKey(), entry.getValue()));

               do {
                  entry = (Map.Entry)iterator.next();
                  list.add(new Pair(entry.getKey(), entry.getValue()));
               } while (iterator.hasNext());

               return list;
            }
         }
      }
   }
}
