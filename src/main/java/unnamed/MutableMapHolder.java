/*
 * MapHolder subclass that allows writes to its wrapped map. Its factories create an empty
 * ArrayMap-backed holder or a copy of another holder.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.Map;
import java.util.Set;

public class MutableMapHolder extends MapHolder {
    public MutableMapHolder(Map map) {
        super(map);
    }

    public static MutableMapHolder create() {
        return new MutableMapHolder(new ArrayMap());
    }

    public void put(String str, Object obj) {
        this.map.put(str, obj);
    }

    public void putAll(MapHolder other) {
        // If either map is null, nothing is copied and no error is raised.
        if (this.map != null && other.map != null) {
            this.map.putAll(other.map);
        }
    }

    public static MutableMapHolder copyOf(MapHolder other) {
        ArrayMap map = new ArrayMap();
        // Copies key by key into a new map, so later writes to either holder don't reach the
        // other. The values themselves are shared.
        for (String str : (Set<String>) other.keys()) {
            map.put(str, other.get(str));
        }
        return new MutableMapHolder(map);
    }
}
