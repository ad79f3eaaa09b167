package unnamed;

import java.util.Iterator;
import java.util.List;

public interface ItemRegistry {
    AssetFile getItemByName(String name);

    List getItems();

    abstract class Finder {
        /**
         * Linear scan of getItems(). Returns the first item whose name matches per Intrinsics.c,
         * or null when none does, including when the list is empty.
         */
        public static AssetFile findByName(ItemRegistry registry, String name) {
            Intrinsics.h(name, "name");
            Iterator iterator = registry.getItems().iterator();
            while (true) {
                Object obj = null;
                if (!iterator.hasNext()) {
                    return (AssetFile) obj;
                }
                obj = iterator.next();
                if (Intrinsics.c(((AssetFile) obj).getName(), name)) {
                    return (AssetFile) obj;
                }
            }
        }
    }
}
