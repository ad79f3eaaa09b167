/*
 * Walks the entries of a StateMap through MapIterator and returns each entry's value.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ValueIterator extends MapIterator implements Iterator, MutabilityMarker {
   public ValueIterator(StateMap vector, Iterator iterator) {
      super(vector, iterator);
   }

   @Override
   public Object next() {
      Map.Entry nextEntry = this.getNextEntry();
      if (nextEntry == null) {
         // A null next entry throws IllegalStateException.
         throw new IllegalStateException();
      } else {
         // advance() runs before the value is returned, moving past the entry just read.
         this.advance();
         return nextEntry.getValue();
      }
   }
}
