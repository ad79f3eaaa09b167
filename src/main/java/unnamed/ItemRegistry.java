/*
 * Registry of AssetFile items that can be listed or searched by name, with Finder supplying a
 * shared linear lookup over getItems().
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public interface ItemRegistry {
    AssetFile getItemByName(String name);

    List getItems();

    abstract class Finder {
        /**
         * Returns the first item whose name equals the argument, so duplicates resolve to the
         * earliest; an empty list or no match gives null, and an element that is not an AssetFile
         * throws ClassCastException.
         */
        public static AssetFile findByName(ItemRegistry registry, String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            Iterator iterator = registry.getItems().iterator();
            while (true) {
                Object obj = null;
                if (!iterator.hasNext()) {
                    return (AssetFile) obj;
                }
                obj = iterator.next();
                if (Intrinsics.areEqual(((AssetFile) obj).getName(), name)) {
                    return (AssetFile) obj;
                }
            }
        }
    }
}
