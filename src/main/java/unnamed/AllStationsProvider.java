/*
 * Supplier behind MetroRouter's lazy allStations field: it flattens every built-in line's station
 * list into one deduplicated set, so interchange stations appear once, and configured cities are
 * never consulted.
 */
package unnamed;

import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** 所有线路站点去重后的集合。 */
public final class AllStationsProvider extends Lambda implements Function0 {
    public static final AllStationsProvider INSTANCE = new AllStationsProvider();

    public AllStationsProvider() {
        super(0);
    }

    @Override
    public final Set invoke() {
        MetroRouter router = MetroRouter.INSTANCE;
        return CollectionsKt.toSet(CollectionsKt.flatten(router.getLineStations().values()));
    }
}
