/*
 * Finds fewest-stop metro routes between named stations, looks up the stations tied to an area
 * name, and searches station names by fragment. Each query first resolves a city: findCityConfig
 * asks MetroCatalog for a configuration, and the lines, AOI and description lookups each fall back
 * on their own to the built-in static maps when that configuration or its field is null. findRoute
 * rebuilds an undirected graph with adjacencyOf on every call, runs a breadth-first search over
 * it, and hands the winning step list to buildRoute. buildRoute splits that list into per-line
 * segments and renders a text summary. The nested classes are immutable value holders for graph
 * edges, search state and results.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 跨 AOI 公共交通路网服务。
 *
 * <p>核心能力：
 * <ul>
 *   <li>基于苏州地铁 1/2/3/4/5/11 号线的简化拓扑，提供 BFS 最少站数路径查找</li>
 *   <li>维护“AOI → 关键站点”的映射（例如 姑苏古城/苏州站/高新区狮山/昆山周庄）</li>
 *   <li>支持按站名片段（双向 contains）做地铁站模糊搜索</li>
 * </ul>
 *
 * <p>城市有单独配置时优先使用配置数据，否则回退到内置的苏州数据。
 */
public final class MetroRouter {
    /**
     * Shared singleton. The two lazy providers reach the built-in data through it, and because
     * they run only on first access, the static maps below are already assigned by then.
     */
    public static final MetroRouter INSTANCE = new MetroRouter();
    /**
     * Built-in lines keyed by line id, each an ordered station list in which neighbours in the
     * list are neighbouring stops. A name repeated in several lists is an interchange: adjacencyOf
     * merges its edges under one key, which is the only thing that connects lines in the graph, so
     * a name must be spelled identically in every list. mapOf keeps insertion order, which fixes
     * the order in which neighbours are tried during the search.
     */
    public static final Map lineStations = MapsKt.mapOf(TuplesKt.to("1",
            CollectionsKt.listOf(new String[]{"\u6728\u6e0e", "\u91d1\u67ab\u8def", "\u6c7e\u6e56\u8def", "\u7389\u5c71\u8def",
            "\u72ee\u5b50\u5c71", "\u5854\u56ed\u8def", "\u6ee8\u6cb3\u8def", "\u897f\u73af\u8def",
            "\u6850\u6cfe\u5317\u8def", "\u5e7f\u6d4e\u5357\u8def", "\u517b\u80b2\u5df7", "\u4e50\u6865",
            "\u4e34\u987f\u8def", "\u76f8\u95e8", "\u4e1c\u73af\u8def", "\u4e2d\u592e\u516c\u56ed",
            "\u661f\u6d77\u5e7f\u573a", "\u4e1c\u65b9\u4e4b\u95e8", "\u6587\u5316\u535a\u89c8\u4e2d\u5fc3",
            "\u65f6\u4ee3\u5e7f\u573a", "\u661f\u6e56\u8857", "\u5357\u65bd\u8857", "\u661f\u5858\u8857",
            "\u949f\u5357\u8857"})),
            TuplesKt.to("2",
            CollectionsKt.listOf(new String[]{"\u9a91\u6cb3", "\u5bcc\u7fd4\u8def", "\u9ad8\u94c1\u82cf\u5dde\u5317\u7ad9",
            "\u5927\u6e7e", "\u5bcc\u5143\u8def", "\u8821\u53e3", "\u5f90\u56fe\u6e2f",
            "\u9633\u6f84\u6e56\u4e2d\u8def", "\u9646\u6155", "\u5e73\u6cf7\u8def\u4e1c", "\u5e73\u6cb3\u8def",
            "\u82cf\u5dde\u706b\u8f66\u7ad9", "\u5c71\u5858\u8857", "\u77f3\u8def", "\u5e7f\u6d4e\u5357\u8def",
            "\u4e09\u9999\u5e7f\u573a", "\u52b3\u52a8\u8def", "\u80e5\u6c5f\u8def", "\u6850\u6cfe\u516c\u56ed",
            "\u53cb\u8054", "\u76d8\u8821\u8def", "\u65b0\u5bb6\u6865", "\u77f3\u6e56\u4e1c\u8def",
            "\u5b9d\u5e26\u6865\u5357", "\u5c39\u4e2d\u8def", "\u90ed\u5df7", "\u90ed\u82d1\u8def",
            "\u5c39\u5c71\u6e56", "\u72ec\u5885\u6e56\u5357", "\u72ec\u5885\u6e56\u90bb\u91cc\u4e2d\u5fc3",
            "\u6708\u4eae\u6e7e", "\u677e\u6d9b\u8857", "\u91d1\u8c37\u8def", "\u91d1\u5c1a\u8def",
            "\u6851\u7530\u5c9b"})),
            TuplesKt.to("3",
            CollectionsKt.listOf(new String[]{"\u82cf\u5dde\u65b0\u533a\u7ad9", "\u60e0\u660c\u8def", "\u6587\u660c\u8def",
            "\u957f\u4ead", "\u94dc\u58a9", "\u9a6c\u8fd0\u8def", "\u897f\u6d25\u6865", "\u4f55\u5c71",
            "\u72ee\u5b50\u5c71", "\u72ee\u5c71\u8def", "\u6c99\u91d1\u6865", "\u7d22\u5c71\u6865\u897f",
            "\u6a2a\u5c71", "\u6a2a\u5858", "\u77f3\u6e56\u5317", "\u65b0\u90ed", "\u76d8\u8821\u8def",
            "\u5b9d\u5e26\u8def", "\u8fce\u6625\u8def", "\u5317\u6e2f\u8def", "\u901a\u56ed\u8def\u5357",
            "\u5885\u6d66\u8def\u5317", "\u4e1c\u632f\u8def", "\u91d1\u538d\u6865", "\u674e\u516c\u5824\u897f",
            "\u4e1c\u65b9\u4e4b\u95e8", "\u70df\u96e8\u6865", "\u502a\u6d5c", "\u5510\u5e84", "\u8de8\u5858",
            "\u65b9\u6e7e\u8857", "\u4e30\u548c\u8def", "\u53cc\u9a6c\u8857", "\u8451\u4ead\u5927\u9053",
            "\u6208\u5df7\u8857", "\u552f\u4ead"})),
            TuplesKt.to("4",
            CollectionsKt.listOf(new String[]{"\u9f99\u9053\u6d5c", "\u5f20\u5e84", "\u59da\u7965", "\u6d3b\u529b\u5c9b",
            "\u5b59\u6b66\u7eaa\u5ff5\u56ed", "\u5e73\u6cf7\u8def\u897f", "\u82cf\u9526",
            "\u82cf\u5dde\u706b\u8f66\u7ad9", "\u5317\u5bfa\u5854", "\u5bdf\u9662\u573a", "\u4e50\u6865",
            "\u4e09\u5143\u574a", "\u5357\u95e8", "\u4eba\u6c11\u6865\u5357", "\u56e2\u7ed3\u6865",
            "\u5b9d\u5e26\u8def", "\u77f3\u6e56\u4e1c\u8def", "\u7ea2\u5e84", "\u6e05\u6811\u6e7e", "\u82b1\u6e2f",
            "\u6c5f\u9675\u897f\u8def", "\u6c5f\u5174\u897f\u8def", "\u6d41\u8679\u8def", "\u7b20\u6cfd\u8def",
            "\u987e\u5bb6\u8361", "\u82cf\u5dde\u6e7e\u4e1c", "\u677e\u9675\u5927\u9053",
            "\u5434\u6c5f\u4eba\u6c11\u5e7f\u573a", "\u5434\u6c5f\u6c7d\u8f66\u7ad9", "\u5e9e\u91d1\u8def",
            "\u540c\u91cc"})),
            TuplesKt.to("5",
            CollectionsKt.listOf(new String[]{"\u592a\u6e56\u9999\u5c71", "\u82b1\u58a9", "\u6d25\u6865", "\u80e5\u53e3",
            "\u8305\u84ec\u8def\u4e1c", "\u8bb8\u5bb6\u6865", "\u7075\u5ca9\u5c71", "\u6e0e\u5ddd\u6865",
            "\u5927\u6cbb\u6865", "\u897f\u8de8\u5858", "\u77f3\u57ce", "\u843d\u661f\u6865",
            "\u7d22\u5c71\u6865\u897f", "\u53cc\u6865", "\u52b3\u52a8\u8def", "\u65b0\u5e02\u6865", "\u5357\u95e8",
            "\u5357\u56ed\u5317\u8def", "\u7af9\u8f89\u6865", "\u8377\u82b1\u8361\u6865", "\u9ec4\u5929\u8361",
            "\u91d1\u538d\u6865", "\u661f\u6ce2\u8857", "\u674e\u516c\u5824\u5357", "\u91d1\u6e56", "\u534e\u83b2",
            "\u91d1\u9e21\u6e56\u5927\u9053", "\u659c\u5858", "\u82cf\u5dde\u5965\u4f53\u4e2d\u5fc3",
            "\u65b9\u6d32\u516c\u56ed", "\u661f\u5858\u8857", "\u9f99\u58a9", "\u4e1c\u6c99\u6e56",
            "\u8451\u4ead\u5927\u9053", "\u9633\u6f84\u6e56\u5357"})),
            TuplesKt.to("11",
            CollectionsKt.listOf(new String[]{"\u552f\u4ead", "\u8349\u978b\u5c71", "\u9633\u6f84\u6e56\u4e1c", "\u6b63\u4eea",
            "\u83b2\u6e56\u516c\u56ed", "\u7956\u51b2\u4e4b\u516c\u56ed",
            "\u6606\u5c71\u6587\u5316\u827a\u672f\u4e2d\u5fc3", "\u5171\u9752", "\u6c5f\u6d66", "\u767d\u9a6c\u6cfe",
            "\u7389\u5c71\u5e7f\u573a", "\u7ee3\u8863", "\u6606\u5c71\u57ce\u5e02\u5e7f\u573a",
            "\u91d1\u6d66\u5927\u6865\u4e1c", "\u987a\u5e06\u5317\u8def", "\u9c7c\u6c60\u6cfe", "\u767d\u6cb3\u6f6d",
            "\u5175\u5e0c", "\u590f\u9a7e\u6cb3\u516c\u56ed", "\u76db\u5e84", "\u7ae0\u57fa\u8def\u5357",
            "\u590f\u6865", "\u795e\u7ae5\u6cfe", "\u83c9\u846d", "\u82b1\u6865\u535a\u89c8\u4e2d\u5fc3",
            "\u96c6\u5584", "\u82b1\u6eaa\u516c\u56ed", "\u82b1\u6865"})));
    /**
     * Built-in area-to-station table, used when the city has no AOI configuration. The line field
     * is free text and may list several lines with a slash, as "1/4"; no method here splits it.
     * Station names are not checked against lineStations, and findRoute returns null for any name
     * absent from the lines. One area maps to an empty list, which findStationsByAoi returns as an
     * exact hit instead of falling through to partial matching.
     */
    public static final Map aoiStations = MapsKt.mapOf(TuplesKt.to("\u59d1\u82cf\u53e4\u57ce",
            CollectionsKt.listOf(new MetroStation[]{new MetroStation("\u76f8\u95e8", "1"), new MetroStation("\u4e34\u987f\u8def", "1"), new MetroStation("\u4e50\u6865", "1/4"),
            new MetroStation("\u5317\u5bfa\u5854", "4"), new MetroStation("\u5357\u95e8", "4/5")})),
            TuplesKt.to("\u82cf\u5dde\u7ad9/\u9ad8\u94c1\u67a2\u7ebd", CollectionsKt.listOf(new MetroStation("\u82cf\u5dde\u706b\u8f66\u7ad9", "2/4"))),
            TuplesKt.to("\u91d1\u9e21\u6e56\u4e1cCBD",
            CollectionsKt.listOf(new MetroStation[]{new MetroStation("\u65f6\u4ee3\u5e7f\u573a", "1"), new MetroStation("\u6587\u5316\u535a\u89c8\u4e2d\u5fc3", "1"),
            new MetroStation("\u4e1c\u65b9\u4e4b\u95e8", "1/3")})),
            TuplesKt.to("\u6e56\u897f\u00b7\u674e\u516c\u5824",
            CollectionsKt.listOf(new MetroStation[]{new MetroStation("\u4e1c\u65b9\u4e4b\u95e8", "1/3"), new MetroStation("\u674e\u516c\u5824\u897f", "3"),
            new MetroStation("\u674e\u516c\u5824\u5357", "5"), new MetroStation("\u91d1\u538d\u6865", "3/5")})),
            TuplesKt.to("\u9ad8\u65b0\u533a\u72ee\u5c71",
            CollectionsKt.listOf(new MetroStation[]{new MetroStation("\u72ee\u5b50\u5c71", "1/3"), new MetroStation("\u72ee\u5c71\u8def", "3"),
            new MetroStation("\u82cf\u5dde\u4e50\u56ed", "1")})),
            TuplesKt.to("\u72ec\u5885\u6e56\u9ad8\u6559\u533a",
            CollectionsKt.listOf(new MetroStation[]{new MetroStation("\u72ec\u5885\u6e56\u90bb\u91cc\u4e2d\u5fc3", "2"), new MetroStation("\u6708\u4eae\u6e7e", "2")})),
            TuplesKt.to("\u5c71\u5858\u00b7\u77f3\u8def",
            CollectionsKt.listOf(new MetroStation[]{new MetroStation("\u5c71\u5858\u8857", "2"), new MetroStation("\u77f3\u8def", "2")})),
            TuplesKt.to("\u9633\u6f84\u6e56\u534a\u5c9b",
            CollectionsKt.listOf(new MetroStation[]{new MetroStation("\u552f\u4ead", "3/11"), new MetroStation("\u8349\u978b\u5c71", "11")})),
            TuplesKt.to("\u540c\u91cc\u53e4\u9547", CollectionsKt.listOf(new MetroStation("\u540c\u91cc", "4"))),
            TuplesKt.to("\u592a\u6e56\u00b7\u897f\u5c71/\u4e1c\u5c71", CollectionsKt.listOf(new MetroStation("\u592a\u6e56\u9999\u5c71", "5"))),
            TuplesKt.to("\u5965\u4f53\u00b7\u6e56\u4e1c\u8fd0\u52a8\u5e26",
            CollectionsKt.listOf(new MetroStation[]{new MetroStation("\u82cf\u5dde\u5965\u4f53\u4e2d\u5fc3", "5"), new MetroStation("\u661f\u5858\u8857", "1/5")})),
            TuplesKt.to("\u6606\u5c71\u5468\u5e84", CollectionsKt.emptyList()));
    /**
     * Readable summary per line id, returned by getLineDescriptionsForCity when no configured
     * descriptions exist; findRoute and buildRoute never read it.
     */
    public static final Map lineDescriptions = MapsKt.mapOf(TuplesKt.to("1",
            "\u6728\u6e0e-\u949f\u5357\u8857(\u4e1c\u897f\u5411\uff0c\u7ecf\u59d1\u82cf\u53e4\u57ce\u2192\u91d1\u9e21\u6e56)"),
            TuplesKt.to("2",
            "\u9a91\u6cb3-\u6851\u7530\u5c9b(\u5357\u5317\u5411\uff0c\u7ecf\u82cf\u5dde\u7ad9\u2192\u72ec\u5885\u6e56)"),
            TuplesKt.to("3",
            "\u82cf\u5dde\u65b0\u533a\u7ad9-\u552f\u4ead(\u4e1c\u897f\u5411\uff0c\u7ecf\u72ee\u5c71\u2192\u6e56\u897f)"),
            TuplesKt.to("4",
            "\u9f99\u9053\u6d5c-\u540c\u91cc(\u5357\u5317\u5411\uff0c\u7ecf\u82cf\u5dde\u7ad9\u2192\u59d1\u82cf\u53e4\u57ce\u2192\u5434\u6c5f)"),
            TuplesKt.to("5", "\u592a\u6e56\u9999\u5c71-\u9633\u6f84\u6e56(\u897f\u5357-\u4e1c\u5317)"),
            TuplesKt.to("11", "\u552f\u4ead-\u82b1\u6865(\u4e1c\u897f\u5411\uff0c\u63a5\u4e0a\u6d7711\u53f7\u7ebf)"));
    /**
     * Graph of the built-in lines only, built once on the first get(); Kotlin's default lazy
     * synchronizes that first computation. It ignores city configuration, whereas findRoute builds
     * its own graph on each call from the city's lines.
     */
    public static final Lazy adjacency = LazyKt.lazy(AdjacencyProvider.INSTANCE);
    /**
     * Distinct station names over all built-in lines, computed once on first access; like
     * adjacency, it never sees configured cities.
     */
    public static final Lazy allStations = LazyKt.lazy(AllStationsProvider.INSTANCE);

    /**
     * Static forwarder that lets AdjacencyProvider reach adjacencyOf on the singleton.
     */
    public static final Map access$adjacencyOf(MetroRouter router, Map lines) {
        return router.adjacencyOf(lines);
    }

    /** cityId 缺省为 "suzhou"。 */
    public static RouteResult findRoute$default(MetroRouter router, String from, String to, String cityId, int mask, Object marker) {
        // Only bit 4 of mask is tested. With mask 4, any passed cityId is replaced by "suzhou";
        // with mask 0, the given cityId is used.
        return router.findRoute(from, to, (mask & 4) != 0 ? "suzhou" : cityId);
    }

    /**
     * Returns the configured AOI map when the city configuration exists and has one, and otherwise
     * the built-in aoiStations. This fallback is independent of the lines fallback, so a city
     * configured with lines but no AOI map pairs its own lines with the built-in areas.
     */
    public final Map aoiStationsForCity$app_debug(String cityId) {
        Intrinsics.checkNotNullParameter(cityId, "cityId");
        MetroCatalog.CityMetro config = findCityConfig(cityId);
        if (config != null) {
            Map it = config.getAoiMetro();
            if (it != null) {
                return it;
            }
        }
        return aoiStations;
    }

    /** 由各线路的有序站点表构建无向邻接表，相邻两站间按 2 分钟计。 */
    public final Map adjacencyOf(Map lines) {
        // LinkedHashMap keeps first-seen station order, so key iteration and the order of
        // neighbour lists follow the order of the line map.
        Map adj = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) lines.entrySet()) {
            String lineName = (String) entry.getKey();
            List line = (List) entry.getValue();
            int size = line.size();
            // For a line ["A","B","C"] the result is A→[B], B→[A,C], C→[B]. A one-station line
            // yields a key with an empty list, and a name listed twice in one line gains edges
            // from both positions.
            for (int index = 0; index < size; index++) {
                String st = (String) line.get(index);
                // The list is created only once per name, so an interchange met again on a later
                // line keeps the edges from earlier lines and appends more.
                if (adj.get(st) == null) {
                    adj.put(st, new ArrayList());
                }
                if (index > 0) {
                    Object edges = adj.get(st);
                    Intrinsics.checkNotNull(edges);
                    ((List) edges).add(new Edge((String) line.get(index - 1), lineName, 2));
                }
                // Skipped for the last station, which has no successor; the index > 0 check above
                // does the same for the first station's missing predecessor.
                if (index < line.size() - 1) {
                    Object edges = adj.get(st);
                    Intrinsics.checkNotNull(edges);
                    ((List) edges).add(new Edge((String) line.get(index + 1), lineName, 2));
                }
            }
        }
        return adj;
    }

    /**
     * Delegates to MetroCatalog. Every caller here treats a null result as "no configuration" and
     * falls back to built-in data.
     */
    public final MetroCatalog.CityMetro findCityConfig(String cityId) {
        return MetroCatalog.INSTANCE.getCity(cityId);
    }

    /** BFS 查找经过站数最少的路线；起止站不在路网中或不可达时返回 null。 */
    public final RouteResult findRoute(String from, String to, String cityId) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "to");
        Intrinsics.checkNotNullParameter(cityId, "cityId");
        // The graph is rebuilt from the city's lines on every call, so each search first pays a
        // full pass over every line.
        Map graph = adjacencyOf(getLineStationsForCity(cityId));
        // Names must match the line lists exactly. If either endpoint is missing, even one
        // differing only by spacing or suffix, the search is skipped and null is returned.
        if (graph.containsKey(from) && graph.containsKey(to)) {
            // Stations are marked when enqueued rather than when dequeued. Each station therefore
            // enters the queue at most once and keeps the first path found to it, which is a
            // shortest one.
            Set visited = SetsKt.mutableSetOf(new String[]{from});
            ArrayDeque queue = new ArrayDeque();
            // The origin step carries a null line because nothing was ridden to reach it;
            // buildRoute reads lines only from the second step onward.
            queue.add(new BfsNode(from, CollectionsKt.listOf(new BfsStep(from, null)), 0));
            while (!queue.isEmpty()) {
                BfsNode node = (BfsNode) queue.removeFirst();
                // Because every edge weighs the same, the first time the target is dequeued its
                // path has the fewest stops. Transfers are not minimised: among equally short
                // paths, the one reached first in adjacency order wins. When from equals to, this
                // returns at once with a one-step path.
                if (Intrinsics.areEqual(node.getStation(), to)) {
                    return buildRoute(node.getPath(), node.getTotalMin());
                }
                // Every enqueued name is also a graph key, since adjacencyOf creates a list for
                // each station it meets, so the empty fallback only guards the lookup.
                List edges = (List) graph.get(node.getStation());
                if (edges == null) {
                    edges = CollectionsKt.emptyList();
                }
                for (Edge edge : (List<Edge>) edges) {
                    if (!visited.contains(edge.getStation())) {
                        visited.add(edge.getStation());
                        // Each child gets a fresh path list with one more step, tagged with the
                        // line of the edge used, so sibling nodes never share a mutable path;
                        // totalMin grows by the edge's 2 minutes.
                        queue.add(new BfsNode(edge.getStation(), CollectionsKt.plus(node.getPath(), new BfsStep(edge.getStation(), edge.getLine())), node.getTotalMin() + edge.getTravelMin()));
                    }
                }
            }
        }
        // Reached when an endpoint is missing, or when the queue empties without reaching the
        // target because the two stations lie in disconnected parts of the network.
        return null;
    }

    /** 按线路把路径切分为乘车段，每段耗时按 站数×2+2 分钟估算。 */
    public final RouteResult buildRoute(List path, int totalMin) {
        ArrayList segments = new ArrayList();
        // Expects path[0] to be the origin and each later step to carry the line used to arrive,
        // as findRoute builds it.
        String segmentStart = ((BfsStep) path.get(0)).getStation();
        // A one-step path leaves currentLine null, so no segment is emitted, total stays 0 and
        // transfers becomes -1.
        String currentLine = path.size() > 1 ? ((BfsStep) path.get(1)).getLine() : null;
        int size = path.size();
        int stops = 0;
        for (int i = 1; i < size; i++) {
            if (Intrinsics.areEqual(((BfsStep) path.get(i)).getLine(), currentLine)) {
                stops++;
            } else {
                // With paths built by findRoute, the first iteration always matches because
                // path[1] supplied currentLine, so this guard matters only for other inputs.
                if (currentLine != null) {
                    segments.add(new Segment(segmentStart, ((BfsStep) path.get(i - 1)).getStation(), currentLine, stops, stops * 2 + 2));
                }
                segmentStart = ((BfsStep) path.get(i - 1)).getStation();
                currentLine = ((BfsStep) path.get(i)).getLine();
                stops = 1;
            }
        }
        // Closes the last open segment, which the loop never emits itself.
        if (currentLine != null) {
            segments.add(new Segment(segmentStart, ((BfsStep) CollectionsKt.last(path)).getStation(), currentLine, stops, stops * 2 + 2));
        }
        // The reported total is summed from the segment estimates, so every boarding adds 2
        // minutes beyond the 2 per stop.
        Iterator iterator = segments.iterator();
        int total = 0;
        while (iterator.hasNext()) {
            total += ((Segment) iterator.next()).getMin();
        }
        Collection parts = new ArrayList(segments.size());
        for (int index = 0; index < segments.size(); index++) {
            Segment segment = (Segment) segments.get(index);
            String lineLabel;
            // Segments after the first get an extra marker inside the parentheses before the line
            // id, flagging a transfer.
            if (index > 0) {
                lineLabel = " (\u6362\u4e58" + segment.getLine() + "\u53f7\u7ebf)";
            } else {
                lineLabel = " (" + segment.getLine() + "\u53f7\u7ebf)";
            }
            // Each part renders the endpoints, the stop count, the segment's minutes and the line
            // label.
            parts.add(segment.getFrom() + "\u2192" + segment.getTo() + " " + segment.getStops() + "\u7ad9 " + segment.getMin() + "\u5206\u949f" + lineLabel);
        }
        String joined = String.join("\uff0c", parts);
        // Lists every station on the path in travel order, both ends included; a transfer station
        // appears once.
        ArrayList stations = new ArrayList(path.size());
        for (BfsStep step : (Iterable<BfsStep>) path) {
            stations.add(step.getStation());
        }
        String description = "\ud83d\ude87 " + joined + "\u3002\u5168\u7a0b\u7ea6" + total + "\u5206\u949f";
        // One fewer than the number of segments, so a single-line trip gives 0.
        int transfers = segments.size() - 1;
        return new RouteResult(stations, segments, total, description, transfers);
    }

    /** 按站名片段双向模糊匹配，最多返回 5 个站点。 */
    public final List searchStations(String query, String cityId) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(cityId, "cityId");
        // Surrounding whitespace is dropped, and a blank query returns an empty list before any
        // scan.
        String keyword = StringsKt.trim((CharSequence) query).toString();
        if (keyword.length() == 0) {
            return CollectionsKt.emptyList();
        }
        // Stations are flattened over the city's lines and deduplicated, so an interchange listed
        // on several lines appears once. toSet keeps first-seen order, which follows the line map.
        Iterable stations = CollectionsKt.toSet(CollectionsKt.flatten(getLineStationsForCity(cityId).values()));
        Collection matches = new ArrayList();
        for (Object item : stations) {
            String station = (String) item;
            // Matching runs both ways and is case-sensitive. A station matches if its name
            // contains the keyword, or if the keyword contains the whole station name, so a query
            // that wraps a station name in extra text still finds it.
            if (StringsKt.contains(station, keyword, false) || StringsKt.contains(keyword, station, false)) {
                matches.add(item);
            }
        }
        // Keeps only the first five matches in line order, so stations from later lines are cut
        // off once earlier lines already supply five.
        return CollectionsKt.take(matches, 5);
    }

    /**
     * Built-in table only; aoiStationsForCity$app_debug applies the city configuration.
     */
    public final Map getAoiStations() {
        return aoiStations;
    }

    /**
     * Built-in lines only; getLineStationsForCity applies the city configuration.
     */
    public final Map getLineStations() {
        return lineStations;
    }

    public final Map getLineDescriptions() {
        return lineDescriptions;
    }

    /**
     * Same fallback as aoiStationsForCity$app_debug: configured descriptions when present,
     * otherwise the built-in map.
     */
    public final Map getLineDescriptionsForCity(String cityId) {
        Intrinsics.checkNotNullParameter(cityId, "cityId");
        MetroCatalog.CityMetro config = findCityConfig(cityId);
        if (config != null) {
            Map it = config.getLineDescriptions();
            if (it != null) {
                return it;
            }
        }
        return lineDescriptions;
    }

    /**
     * Source of the line lists for both routing and search. Configured lines replace the built-in
     * lines entirely rather than being merged with them.
     */
    public final Map getLineStationsForCity(String cityId) {
        Intrinsics.checkNotNullParameter(cityId, "cityId");
        MetroCatalog.CityMetro config = findCityConfig(cityId);
        if (config != null) {
            Map it = config.getLines();
            if (it != null) {
                return it;
            }
        }
        return lineStations;
    }

    /** 先按 AOI 名精确查找，找不到时再按名称双向包含匹配。 */
    public final List findStationsByAoi(String aoiName, String cityId) {
        Intrinsics.checkNotNullParameter(aoiName, "aoiName");
        Intrinsics.checkNotNullParameter(cityId, "cityId");
        Map cityMap = aoiStationsForCity$app_debug(cityId);
        // An exact key wins even when its list is empty, so that area returns an empty list
        // without trying partial matches.
        List exact = (List) cityMap.get(aoiName);
        if (exact != null) {
            return exact;
        }
        // Partial matching runs both ways, is case-sensitive, follows map iteration order and
        // returns only the first hit, so a name that fits several areas resolves to whichever
        // comes first.
        for (Map.Entry entry : (Set<Map.Entry>) cityMap.entrySet()) {
            String key = (String) entry.getKey();
            List value = (List) entry.getValue();
            if (StringsKt.contains(key, aoiName, false) || StringsKt.contains(aoiName, key, false)) {
                return value;
            }
        }
        // Reached when no key matches in either direction.
        return CollectionsKt.emptyList();
    }

    /**
     * Search-queue entry holding the station reached, the full step list from the origin to it,
     * and the minutes accumulated at 2 per hop.
     */
    public static final class BfsNode {
        public final String station;
        public final List path;
        public final int totalMin;

        public BfsNode(String station, List path, int totalMin) {
            Intrinsics.checkNotNullParameter(station, "station");
            Intrinsics.checkNotNullParameter(path, "path");
            this.station = station;
            this.path = path;
            this.totalMin = totalMin;
        }

        public final List getPath() {
            return this.path;
        }

        public final String getStation() {
            return this.station;
        }

        public final int getTotalMin() {
            return this.totalMin;
        }

        /**
         * Value equality over all three fields, comparing the whole path list element by element.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof BfsNode)) return false;
            BfsNode bfsNode = (BfsNode)other;
            if (!Intrinsics.areEqual(this.station, bfsNode.station)) return false;
            if (!Intrinsics.areEqual(this.path, bfsNode.path)) return false;
            if (this.totalMin != bfsNode.totalMin) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = this.station.hashCode();
            result = result * 31 + this.path.hashCode();
            result = result * 31 + Integer.hashCode(this.totalMin);
            return result;
        }

        @Override
        public String toString() {
            return "BfsNode(station=" + this.station + ", path=" + this.path + ", totalMin=" + this.totalMin + ")";
        }
    }

    /**
     * One hop in a path: the station arrived at and the line ridden to get there. The line is null
     * only for the origin step that findRoute creates.
     */
    public static final class BfsStep {
        public final String station;
        public final String line;

        public BfsStep(String station, String line) {
            Intrinsics.checkNotNullParameter(station, "station");
            this.station = station;
            this.line = line;
        }

        public final String getLine() {
            return this.line;
        }

        public final String getStation() {
            return this.station;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof BfsStep)) return false;
            BfsStep bfsStep = (BfsStep)other;
            if (!Intrinsics.areEqual(this.station, bfsStep.station)) return false;
            if (!Intrinsics.areEqual(this.line, bfsStep.line)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = this.station.hashCode();
            // A null line hashes as 0, matching the null-tolerant equals.
            result = result * 31 + (this.line == null ? 0 : this.line.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "BfsStep(station=" + this.station + ", line=" + this.line + ")";
        }
    }

    /**
     * One direction of a neighbour link stored in a station's adjacency list: the target station,
     * the line joining the two, and the ride time, which adjacencyOf always sets to 2.
     */
    public static final class Edge {
        public final String station;
        public final String line;
        public final int travelMin;

        public Edge(String station, String line, int travelMin) {
            Intrinsics.checkNotNullParameter(station, "station");
            Intrinsics.checkNotNullParameter(line, "line");
            this.station = station;
            this.line = line;
            this.travelMin = travelMin;
        }

        public final String getLine() {
            return this.line;
        }

        public final String getStation() {
            return this.station;
        }

        public final int getTravelMin() {
            return this.travelMin;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Edge)) return false;
            Edge edge = (Edge)other;
            if (!Intrinsics.areEqual(this.station, edge.station)) return false;
            if (!Intrinsics.areEqual(this.line, edge.line)) return false;
            if (this.travelMin != edge.travelMin) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = this.station.hashCode();
            result = result * 31 + this.line.hashCode();
            result = result * 31 + Integer.hashCode(this.travelMin);
            return result;
        }

        @Override
        public String toString() {
            return "Edge(station=" + this.station + ", line=" + this.line + ", travelMin=" + this.travelMin + ")";
        }
    }

    /**
     * Station entry in an AOI list; line is free text that may name several lines, as "2/4".
     */
    public static final class MetroStation {
        public final String name;
        public final String line;

        public MetroStation(String name, String line) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(line, "line");
            this.name = name;
            this.line = line;
        }

        public final String getLine() {
            return this.line;
        }

        public final String getName() {
            return this.name;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof MetroStation)) return false;
            MetroStation metroStation = (MetroStation)other;
            if (!Intrinsics.areEqual(this.name, metroStation.name)) return false;
            if (!Intrinsics.areEqual(this.line, metroStation.line)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = this.name.hashCode();
            result = result * 31 + this.line.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "MetroStation(name=" + this.name + ", line=" + this.line + ")";
        }
    }

    /**
     * Route answer: the stations from origin to target in order, the per-line segments, the total
     * minutes summed from the segments, a rendered description, and a transfer count equal to the
     * number of segments minus one.
     */
    public static final class RouteResult {
        public final List stations;
        public final List segments;
        public final int totalMin;
        public final String description;
        public final int transfers;

        public RouteResult(List stations, List segments, int totalMin, String description, int transfers) {
            Intrinsics.checkNotNullParameter(stations, "stations");
            Intrinsics.checkNotNullParameter(segments, "segments");
            Intrinsics.checkNotNullParameter(description, "description");
            this.stations = stations;
            this.segments = segments;
            this.totalMin = totalMin;
            this.description = description;
            this.transfers = transfers;
        }

        public final String getDescription() {
            return this.description;
        }

        public final List getSegments() {
            return this.segments;
        }

        public final List getStations() {
            return this.stations;
        }

        public final int getTotalMin() {
            return this.totalMin;
        }

        public final int getTransfers() {
            return this.transfers;
        }

        /**
         * Compares every field, including the rendered description text.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof RouteResult)) return false;
            RouteResult routeResult = (RouteResult)other;
            if (!Intrinsics.areEqual(this.stations, routeResult.stations)) return false;
            if (!Intrinsics.areEqual(this.segments, routeResult.segments)) return false;
            if (this.totalMin != routeResult.totalMin) return false;
            if (!Intrinsics.areEqual(this.description, routeResult.description)) return false;
            if (this.transfers != routeResult.transfers) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = this.stations.hashCode();
            result = result * 31 + this.segments.hashCode();
            result = result * 31 + Integer.hashCode(this.totalMin);
            result = result * 31 + this.description.hashCode();
            result = result * 31 + Integer.hashCode(this.transfers);
            return result;
        }

        @Override
        public String toString() {
            return "RouteResult(stations=" + this.stations + ", segments=" + this.segments + ", totalMin=" + this.totalMin + ", description=" + this.description
                    + ", transfers=" + this.transfers + ")";
        }
    }

    /**
     * One ride on a single line, from the boarding station to the alighting station. min is the
     * estimate stops*2+2, so a 3-stop ride is 8 minutes.
     */
    public static final class Segment {
        public final String from;
        public final String to;
        public final String line;
        public final int stops;
        public final int min;

        public Segment(String from, String to, String line, int stops, int min) {
            Intrinsics.checkNotNullParameter(from, "from");
            Intrinsics.checkNotNullParameter(to, "to");
            Intrinsics.checkNotNullParameter(line, "line");
            this.from = from;
            this.to = to;
            this.line = line;
            this.stops = stops;
            this.min = min;
        }

        public final String getFrom() {
            return this.from;
        }

        public final String getLine() {
            return this.line;
        }

        public final int getMin() {
            return this.min;
        }

        public final int getStops() {
            return this.stops;
        }

        public final String getTo() {
            return this.to;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Segment)) return false;
            Segment segment = (Segment)other;
            if (!Intrinsics.areEqual(this.from, segment.from)) return false;
            if (!Intrinsics.areEqual(this.to, segment.to)) return false;
            if (!Intrinsics.areEqual(this.line, segment.line)) return false;
            if (this.stops != segment.stops) return false;
            if (this.min != segment.min) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = this.from.hashCode();
            result = result * 31 + this.to.hashCode();
            result = result * 31 + this.line.hashCode();
            result = result * 31 + Integer.hashCode(this.stops);
            result = result * 31 + Integer.hashCode(this.min);
            return result;
        }

        @Override
        public String toString() {
            return "Segment(from=" + this.from + ", to=" + this.to + ", line=" + this.line + ", stops=" + this.stops + ", min=" + this.min + ")";
        }
    }
}
