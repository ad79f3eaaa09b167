/*
 * Wraps a caller-supplied list as an ItemRegistry. getItems returns that same list, and name
 * lookup is delegated to ItemRegistry.Finder.findByName over it.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EntryList implements ItemRegistry {
    public final List entries;

    public EntryList(List entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
    }

    @Override
    public AssetFile getItemByName(String id) {
        return ItemRegistry.Finder.findByName(this, id);
    }

    @Override
    public List getItems() {
        return this.entries;
    }
}
