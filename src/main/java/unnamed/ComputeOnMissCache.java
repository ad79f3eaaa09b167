/*
 * Memoizes the subclass's create result per key in a HashMap. The lookup and create both run under
 * the map's lock. containsKey keeps a null result cached as well.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.HashMap;
import java.util.Map;

public abstract class ComputeOnMissCache {
    private final Map cache = new HashMap();

    public abstract Object create(Object obj);

    @KeepForSdk
    public Object get(Object obj) {
        synchronized (this.cache) {
            if (!this.cache.containsKey(obj)) {
                Object objCreate = create(obj);
                this.cache.put(obj, objCreate);
                return objCreate;
            }
            return this.cache.get(obj);
        }
    }
}
