/*
 * Indexed source of items with lookup by key, where each item can be composed by position.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface ItemList {
   int getCount();

   Object getItem(int index);

   int indexOf(Object key);

   Object getItemKey(int index);

   void Item(int index, Object key, Composer composer, int changed);
}
