/*
 * Supplier behind MetroRouter's lazy adjacency field: on first evaluation it builds the undirected
 * station graph from the built-in line lists only, ignoring any city configuration.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** 内置线路数据的邻接表。 */
public final class AdjacencyProvider extends Lambda implements Function0 {
    public static final AdjacencyProvider INSTANCE = new AdjacencyProvider();

    public AdjacencyProvider() {
        super(0);
    }

    @Override
    public final Map invoke() {
        MetroRouter router = MetroRouter.INSTANCE;
        return MetroRouter.access$adjacencyOf(router, router.getLineStations());
    }
}
