/*
 * Keeps an in-memory layered proximity graph over string-keyed float vectors and answers
 * approximate nearest-neighbor queries. Nodes live in one list, and a node's position in that list
 * is its vertex id. idToIndex maps each key to that position, and every neighbor list stores
 * positions, so add and remove must keep all three in agreement. Both add and search start at
 * entryPoint and descend greedily through the upper layers with searchLayer at width 1, then widen
 * the beam on the lower layers. add links the new node to neighbors chosen by
 * selectNeighborsHeuristic and trims over-full lists through shrinkNeighbors and pruneNeighbors.
 * remove compacts the list by moving the last node into the freed slot, and save and
 * Companion.load hand the whole structure to IndexCodec.
 */
package unnamed;

import kotlin.random.Random;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

/**
 * HNSW (Hierarchical Navigable Small World) vector index for approximate nearest neighbor search.
 *
 * Builds a multi-layer graph where each layer is a navigable small world graph.
 * Higher layers hold fewer nodes for fast traversal; layer 0 holds all nodes.
 */
public final class HnswVectorIndex {
    public static final Companion Companion = new Companion(null);
    public final DistanceFunction distance;
    public final int M;              // Neighbors selected per node per layer
    public final int efConstruction; // Size of dynamic candidate list during construction
    public final int efSearch;       // Size of dynamic candidate list during search
    public final Random random;
    /**
     * Vertex storage. A node's position here is the integer that every neighbor list and idToIndex
     * refer to. Positions change only in remove, when the last node is moved into a freed slot.
     */
    public final List<HnswNode> nodes;
    /**
     * Maps each id to its current position in nodes. It keeps insertion order, and remove updates
     * an entry in place when it relocates the last node.
     */
    public final Map<String, Integer> idToIndex;
    /**
     * Position of the node where every descent starts. It is -1 while the index is empty; after
     * add or remove it is a node whose level equals maxLevel.
     */
    public int entryPoint;
    public int maxLevel;
    /**
     * Per-step probability in randomLevel of climbing one more layer; with M = 16 it is 0.0625.
     */
    public final double levelMultiplier;

    /**
     * Create a new HNSW index.
     *
     * @param distance Distance function
     * @param M Neighbors selected per node and layer; neighbor lists are pruned above twice this
     * @param efConstruction Search width during construction
     * @param efSearch Search width during queries
     * @param random Random source for level generation
     */
    public HnswVectorIndex(DistanceFunction distance, final int M, final int efConstruction, final int efSearch,
                           Random random) {
        this.distance = distance;
        this.M = M;
        this.efConstruction = efConstruction;
        this.efSearch = efSearch;
        this.random = random;
        this.nodes = new ArrayList<>();
        this.idToIndex = new LinkedHashMap<>();
        this.entryPoint = -1;
        // With M = 0 this becomes infinity, so randomLevel then always returns its cap of 16 and
        // getMaxNeighbors is 0.
        this.levelMultiplier = 1.0 / (double) M;
    }

    /**
     * Each mask bit picks a default: 1 default metric, 2 M = 16, 4 efConstruction = 200, 8
     * efSearch = 50, 0x10 Random.Default. The marker is ignored. Example: mask 0x6 keeps the
     * caller's distance, efSearch and random.
     */
    public HnswVectorIndex(DistanceFunction distance, int M, int efConstruction, int efSearch, Random random,
                           int mask, DefaultConstructorMarker marker) {
        // Routing the chosen values through the main constructor means levelMultiplier follows the
        // final M, for example 1/16 when bit 2 is set.
        this((mask & 1) != 0 ? DistanceFunctions.INSTANCE.get() : distance,
                (mask & 2) != 0 ? 16 : M,
                (mask & 4) != 0 ? 200 : efConstruction,
                (mask & 8) != 0 ? 50 : efSearch,
                (mask & 0x10) != 0 ? Random.Default : random);
    }

    /**
     * Add a vector to the index.
     *
     * @param id Unique identifier for this vector
     * @param vector Embedding vector
     */
    public void add(final String id, final float[] vector) {
        // The check runs before the old entry is removed, so a wrong-length vector throws
        // IllegalArgumentException and leaves the index unchanged. The length is compared with
        // whatever node currently sits at position 0.
        this.checkDimension(vector);
        // Remove existing entry with same ID
        this.remove(id);

        final int level = this.randomLevel();
        final int nodeIdx = this.nodes.size();
        // The index keeps its own copy, so later writes to the caller's array do not reach the
        // graph.
        final float[] vecCopy = Arrays.copyOf(vector, vector.length);

        // Create node with empty neighbor lists for each level 0..level
        final List[] neighbors = new List[level + 1];

        // Creates one list per layer the node occupies, 0 through level inclusive. searchLayer and
        // the linking loop index neighbors[layer] directly, so every layer a node can be linked on
        // needs a list.
        for (int levelIdx = 0; levelIdx <= level; ++levelIdx) {
            neighbors[levelIdx] = new ArrayList();
        }

        final HnswNode newNode = new HnswNode(id, vecCopy, level, neighbors);
        this.nodes.add(newNode);
        this.idToIndex.put(id, nodeIdx);

        // The first node has nothing to link to, so it becomes the entry point and sets maxLevel.
        if (nodeIdx == 0) {
            this.entryPoint = 0;
            this.maxLevel = level;
            return;
        }

        final float[] queryVec = newNode.getVector();
        // Phase 1: Find entry point via greedy search from top level down to level+1
        int currentNearest = this.entryPoint;

        // Above the new node's own top layer, only the single nearest node is tracked (ef = 1),
        // and each layer's winner seeds the next layer down. When level >= maxLevel this loop does
        // not run.
        for (int lc = this.maxLevel; lc > level; --lc) {
            List nearest = this.searchLayer(queryVec, currentNearest, 1, lc);
            // first() cannot fail here, because searchLayer never returns an empty list.
            currentNearest = ((Candidate) CollectionsKt.first(nearest)).getIndex();
        }

        // Layers above the old maxLevel have no other nodes yet, so linking starts at the lower of
        // the two levels. The new node's lists on those higher layers stay empty.
        final int top = Math.min(this.maxLevel, level);

        // The condition -1 < lc is the same as lc >= 0, so layer 0 is included.
        for (int lc = top; -1 < lc; --lc) {
            // Beam search at this layer
            List candidates = this.searchLayer(queryVec, currentNearest, this.efConstruction, lc);
            // At most M links go out from the new node. The heuristic skips any candidate that is
            // closer to an already chosen neighbor than to the new node, so fewer than M may be
            // chosen.
            List selectedNeighbors = this.selectNeighborsHeuristic(candidates, this.M, nodeIdx);
            newNode.getNeighbors()[lc].addAll(selectedNeighbors);

            // Links are two-way: each chosen neighbor gains an edge back to the new node on this
            // layer.
            for (Number neighbor : (List<Number>) selectedNeighbors) {
                final int neighborIdx = neighbor.intValue();
                List neighborList = this.nodes.get(neighborIdx).getNeighbors()[lc];
                neighborList.add(nodeIdx);
                // Prune if over max connections
                if (neighborList.size() > this.getMaxNeighbors()) {
                    List pruned = this.shrinkNeighbors(neighborIdx, lc, this.getMaxNeighbors());
                    neighborList.clear();
                    neighborList.addAll(pruned);
                }
            }

            // The closest node found on this layer seeds the search one layer down.
            currentNearest = ((Candidate) CollectionsKt.first(candidates)).getIndex();
        }

        // A node taller than the graph becomes the new entry point, so later descents start from
        // its top layer.
        if (level > this.maxLevel) {
            this.maxLevel = level;
            this.entryPoint = nodeIdx;
        }
    }

    public final int getEfConstruction() {
        return efConstruction;
    }

    public final int getEfSearch() {
        return efSearch;
    }

    public final int getEntryPoint() {
        return entryPoint;
    }

    /**
     * Returns the live map, not a copy, so writing through it changes the index.
     */
    public final Map getIdToIndex() {
        return idToIndex;
    }

    public final int getMaxConnections() {
        return M;
    }

    /**
     * Cap on any stored neighbor list, twice M; with M = 16 a list is pruned once it exceeds 32
     * entries.
     */
    public final int getMaxNeighbors() {
        return this.M * 2;
    }

    public final int getMaxLevel() {
        return maxLevel;
    }

    /**
     * Returns the live list, so changing it changes the node positions that every neighbor list
     * relies on.
     */
    public final List getNodes() {
        return nodes;
    }

    /** Number of vectors in the index. */
    public int size() {
        return this.nodes.size();
    }

    /**
     * Re-selects one node's neighbors on one layer from its current list. The caller must put the
     * returned indices in place of the list, as add does.
     */
    public final List shrinkNeighbors(final int nodeIdx, final int layer, final int maxCount) {
        return this.pruneNeighbors(nodeIdx, this.nodes.get(nodeIdx).getNeighbors()[layer], maxCount);
    }

    /**
     * Counts successive draws below 1/M, so the chance of reaching level k or higher is (1/M)^k.
     * With M = 16, about one node in 16 reaches layer 1 and one in 256 reaches layer 2. The loop
     * stops at 16 whatever the draws.
     */
    public final int randomLevel() {
        int level = 0;

        while (random.nextDouble() < levelMultiplier && level < 16) {
            ++level;
        }

        return level;
    }

    /** Remove a vector by ID. Returns true if found and removed. */
    public boolean remove(final String id) {
        // An unknown id returns false and changes nothing.
        Integer removed = this.idToIndex.remove(id);
        if (removed != null) {
            final int removeIdx = removed.intValue();
            HnswNode nodeToRemove = this.nodes.get(removeIdx);

            // Remove the edges that point back to this node from its neighbors
            for (int levelIdx = 0; levelIdx <= nodeToRemove.getLevel(); ++levelIdx) {
                for (Object neighbor : nodeToRemove.getNeighbors()[levelIdx]) {
                    final int neighborIdx = ((Number) neighbor).intValue();
                    final List neighborList = this.nodes.get(neighborIdx).getNeighbors()[levelIdx];
                    ArrayList cleaned = new ArrayList();
                    for (Object entry : neighborList) {
                        if (((Number) entry).intValue() != removeIdx) {
                            cleaned.add(entry);
                        }
                    }
                    neighborList.clear();
                    if (!cleaned.isEmpty()) {
                        // Re-select remaining neighbors using heuristic
                        neighborList.addAll(this.pruneNeighbors(neighborIdx, cleaned, this.getMaxNeighbors()));
                    }
                }
            }

            // Move the last node into the freed slot
            int lastIdx = CollectionsKt.getLastIndex(this.nodes);
            // Keeps positions dense: the last node moves into removeIdx and its id is remapped.
            // When the removed node is itself the last one, nothing moves.
            if (removeIdx != lastIdx) {
                HnswNode lastNode = this.nodes.get(lastIdx);
                this.nodes.set(removeIdx, lastNode);
                this.idToIndex.put(lastNode.getId(), removed);
            }
            int nodeCount = this.nodes.size();

            // Third pass over every node: edges to removeIdx are deleted, including those in lists
            // the first pass did not visit, and edges to lastIdx are rewritten to removeIdx, the
            // moved node's new position. Example: removing position 2 of 5 moves node 4 into slot
            // 2, so a list [2, 4, 1] becomes [2, 1].
            for (int nodeIdx = 0; nodeIdx < nodeCount; ++nodeIdx) {
                if (nodeIdx != removeIdx) {
                    HnswNode node = this.nodes.get(nodeIdx);
                    int nodeLevel = node.getLevel();
                    if (nodeLevel >= 0) {
                        for (int levelIdx = 0; levelIdx <= nodeLevel; ++levelIdx) {
                            List neighborList = node.getNeighbors()[levelIdx];
                            for (int pos = 0; pos < neighborList.size(); ++pos) {
                                int neighborIdx = ((Number) neighborList.get(pos)).intValue();
                                if (neighborIdx == removeIdx) {
                                    neighborList.remove(pos);
                                    // Steps back so that the element shifted into pos is examined
                                    // too.
                                    --pos;
                                } else if (neighborIdx == lastIdx) {
                                    neighborList.set(pos, removed);
                                }
                            }
                        }
                    }
                }
            }

            // Drops the old last slot, which now holds either a duplicate of the moved node or the
            // removed node itself.
            this.nodes.remove(lastIdx);
            // An emptied index returns to its initial state, so search returns an empty list.
            if (this.nodes.isEmpty()) {
                this.entryPoint = -1;
                this.maxLevel = 0;
            } else {
                // The entry point is recomputed by a linear scan. The first node with the highest
                // level wins, so on a tie the lower position is kept.
                int newMaxLevel = this.nodes.get(0).getLevel();
                int newEntry = 0;
                int nodesSize = this.nodes.size();

                for (int nodeIdx = 1; nodeIdx < nodesSize; ++nodeIdx) {
                    if (this.nodes.get(nodeIdx).getLevel() > newMaxLevel) {
                        newMaxLevel = this.nodes.get(nodeIdx).getLevel();
                        newEntry = nodeIdx;
                    }
                }

                this.entryPoint = newEntry;
                this.maxLevel = newMaxLevel;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Only node 0's length is compared. An empty index accepts any length, and the first added
     * vector fixes the dimension.
     */
    public final void checkDimension(final float[] vector) {
        if (!((Collection) this.nodes).isEmpty() && vector.length != this.nodes.get(0).getVector().length) {
            final String message = "Vector dimension mismatch: " + vector.length + " vs " + this.nodes.get(0).getVector().length;
            throw new IllegalArgumentException(message.toString());
        }
    }

    /**
     * Replaces the whole state with the given values as they are. Nothing here checks that
     * positions, the id map, entryPoint and maxLevel agree, so the caller must pass a consistent
     * set.
     */
    public final void restore(
            List nodes,
            Map idToIndex,
            int entryPoint,
            int maxLevel
    ) {
        this.nodes.clear();
        this.nodes.addAll((Collection) nodes);
        this.idToIndex.clear();
        this.idToIndex.putAll(idToIndex);
        this.entryPoint = entryPoint;
        this.maxLevel = maxLevel;
    }

    /** Save index to byte array for persistence. */
    public final byte[] save() {
        // The size is captured before encoding, for the log label.
        final String label = "HnswVectorIndex.save(size=" + this.size() + ")";
        final long startTime = WallClock.nowMillis();

        // The finally block measures the time even if encoding throws. Runs shorter than 5 ms are
        // not logged.
        try {
            return IndexCodec.INSTANCE.encode(this);
        } finally {
            final long elapsed = WallClock.nowMillis() - startTime;
            if (elapsed >= 5L) {
                AppLogger.debugDefault(AppLogger.INSTANCE, "Benchmark", label + " took " + elapsed + "ms", null, 4, null);
            }
        }
    }

    /**
     * Search for k nearest neighbors.
     *
     * @param query Query vector
     * @param topK Number of results to return
     * @return List of SearchResult sorted by distance (closest first)
     */
    public List search(final float[] query, final int topK) {
        // An empty index returns an empty list without checking the query's length; otherwise a
        // wrong length throws IllegalArgumentException.
        if (!this.nodes.isEmpty() && this.entryPoint >= 0) {
            this.checkDimension(query);
            // Phase 1: Greedy descent from top level to level 1
            int currentNearest = this.entryPoint;

            // Greedy descent with ef = 1 down to layer 1, each layer's nearest node seeding the
            // next.
            for (int lc = this.maxLevel; lc > 0; --lc) {
                List nearest = this.searchLayer(query, currentNearest, 1, lc);
                currentNearest = ((Candidate) CollectionsKt.first(nearest)).getIndex();
            }

            // Phase 2: Beam search at level 0
            Iterable best = (Iterable) CollectionsKt.take((Iterable) this.searchLayer(query, currentNearest, this.efSearch, 0), topK);
            // Convert to results
            ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(best, 10));
            for (Candidate candidate : (Iterable<Candidate>) best) {
                HnswNode node = this.nodes.get(candidate.getIndex());
                results.add(new SearchResult(node.getId(), candidate.getDistance(), node.getVector()));
            }
            // searchLayer returns at most efSearch candidates sorted nearest first, so this list
            // holds at most min(topK, efSearch) entries. For example, topK 100 with efSearch 50
            // yields at most 50, and a negative topK makes take throw.
            return results;
        } else {
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Best-first search on one layer. candidates yields the nearest unexplored node, and results
     * holds up to ef found nodes with the furthest at peek. Expansion stops once the nearest
     * unexplored node is further than the worst kept result. The returned list is never empty,
     * because results starts with the entry point and never shrinks.
     */
    public final List searchLayer(final float[] query, final int entryPoint, final int ef, final int layer) {
        // Visited flags are per call and sized to the current node count, so every index stored in
        // a neighbor list must be below nodes.size().
        boolean[] visited = new boolean[this.nodes.size()];
        PriorityHeap candidates = new PriorityHeap(new MinDistanceComparator());
        PriorityHeap results = new PriorityHeap(new MaxDistanceComparator());
        float entryDist = distance.compute(query, this.nodes.get(entryPoint).getVector());
        candidates.add(new Candidate(entryPoint, entryDist));
        results.add(new Candidate(entryPoint, entryDist));

        visited[entryPoint] = true;
        while (candidates.isNotEmpty()) {
            Candidate closest = (Candidate) candidates.poll();
            if (closest == null) {
                break;
            }
            Candidate furthestResult = (Candidate) results.peek();
            // Stops once nothing left to explore can beat the worst result already held.
            if (furthestResult == null || closest.getDistance() > furthestResult.getDistance()) {
                break;
            }

            for (Object neighbor : this.nodes.get(closest.getIndex()).getNeighbors()[layer]) {
                int neighborIdx = ((Number) neighbor).intValue();
                if (!visited[neighborIdx]) {
                    visited[neighborIdx] = true;
                    float neighborDist = distance.compute(query, this.nodes.get(neighborIdx).getVector());
                    // Until ef results are held, every new node is kept; after that, only a node
                    // closer than the current worst is kept, and it replaces that worst one.
                    if (results.size() < ef) {
                        candidates.add(new Candidate(neighborIdx, neighborDist));
                        results.add(new Candidate(neighborIdx, neighborDist));
                    } else if (neighborDist < ((Candidate) results.peek()).getDistance()) {
                        candidates.add(new Candidate(neighborIdx, neighborDist));
                        results.replaceTop(new Candidate(neighborIdx, neighborDist));
                    }
                }
            }
        }
        // Results come back sorted nearest first; add and search take first() or the leading
        // entries on that basis.
        return CollectionsKt.sortedWith((Iterable) results.toList(), new ResultOrderComparator());
    }

    /**
     * Greedy diversity filter over candidates already sorted nearest first, whose distances are
     * measured to the base node. A candidate is kept only if no already kept one is strictly
     * closer to it than the base is. Example: A at 1.0 is kept, then B at 1.2 with dist(A, B) =
     * 0.5 < 1.2 is skipped. It stops at maxCount and may return fewer indices than that.
     */
    public final List selectNeighborsHeuristic(final List candidates, final int maxCount, final int excludeIdx) {

        ArrayList<Candidate> selected = new ArrayList<>();

        for (Candidate candidate : (List<Candidate>) candidates) {
            // The base node is never chosen as its own neighbor.
            if (candidate.getIndex() == excludeIdx) {
                continue;
            }

            if (selected.size() >= maxCount) {
                break;
            }

            if (selected.isEmpty()) {
                selected.add(candidate);
            } else {
                // Check if candidate is closer to any already-selected neighbor than to query
                boolean isDiverse = true;

                for (Candidate selectedNeighbor : selected) {
                    float distToSelected = this.distance.compute(
                            this.nodes.get(candidate.getIndex()).getVector(),
                            this.nodes.get(selectedNeighbor.getIndex()).getVector()
                    );

                    // The comparison is strict less-than, so a tie at equal distance still counts
                    // as diverse.
                    if (distToSelected < candidate.getDistance()) {
                        isDiverse = false;
                        break;
                    }
                }

                if (isDiverse) {
                    selected.add(candidate);
                }
            }
        }

        // Convert back to indices
        Collection out = new ArrayList(CollectionsKt.collectionSizeOrDefault(selected, 10));
        for (Candidate candidate : selected) {
            out.add(candidate.getIndex());
        }

        return CollectionsKt.toList(out);
    }

    /**
     * Rebuilds a node's neighbor choice from a list of indices. It drops self-references, measures
     * each neighbor against the node's own vector, sorts them nearest first and applies the
     * diversity filter with maxCount.
     */
    public final List pruneNeighbors(final int nodeIdx, final List neighborIndices, final int maxCount) {
        float[] vec = this.nodes.get(nodeIdx).getVector();
        ArrayList filtered = new ArrayList();
        for (Object element : neighborIndices) {
            if (((Number) element).intValue() != nodeIdx) {
                filtered.add(element);
            }
        }
        Collection transformed = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));

        for (Object element : filtered) {
            final int idx = ((Number) element).intValue();
            transformed.add(new Candidate(idx, distance.compute(vec, this.nodes.get(idx).getVector())));
        }

        return this.selectNeighborsHeuristic(
                CollectionsKt.sortedWith((Iterable) transformed, new NeighborOrderComparator()), maxCount, nodeIdx
        );
    }

    /**
     * Pairs a node position with its distance to the current query or base node. Equality uses
     * Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
     */
    public static final class Candidate {
        public final int index;
        public final float distance;

        public Candidate(final int index, final float distance) {
            this.index = index;
            this.distance = distance;
        }

        public final float getDistance() {
            return distance;
        }

        public final int getIndex() {
            return index;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Candidate)) {
                return false;
            } else {
                Candidate that = (Candidate) other;
                if (this.index != that.index) {
                    return false;
                } else {
                    return Float.compare(this.distance, that.distance) == 0;
                }
            }
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.index) * 31 + Float.hashCode(this.distance);
        }

        @Override
        public String toString() {
            return "Candidate(idx=" + this.index + ", distance=" + this.distance + ")";
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Mask bit 2 selects Random.Default; the marker is ignored.
         */
        public static HnswVectorIndex loadWithDefaults(Companion companion, byte[] bytes, Random random,
                                                       int mask, Object marker) {
            return companion.load(bytes, (mask & 2) != 0 ? Random.Default : random);
        }

        /** Load index from byte array. */
        public final HnswVectorIndex load(final byte[] bytes, Random random) {
            // The finally block measures the time even when decoding fails, and logs only runs of
            // 5 ms or more.
            final String label = "HnswVectorIndex.load(" + bytes.length + " bytes)";
            final long startTime = WallClock.nowMillis();

            try {
                return IndexCodec.INSTANCE.decode(bytes, random);
            } finally {
                final long elapsed = WallClock.nowMillis() - startTime;
                if (elapsed >= 5L) {
                    AppLogger.debugDefault(AppLogger.INSTANCE, "Benchmark", label + " took " + elapsed + "ms", null, 4, null);
                }
            }
        }
    }

    /**
     * Equality and hash use the id alone, ignoring vector, level and links; hashCode throws on a
     * null id.
     */
    public static final class HnswNode {
        public final String id;
        public final float[] vector;
        /** Level of this node (0 = lowest layer). */
        public final int level;
        /** Neighbor lists per level. neighbors[level] = list of neighbor indices. */
        public final List[] neighbors;

        /**
         * Stores the vector and list array as given; add passes a fresh copy and level + 1 lists.
         */
        public HnswNode(final String id, final float[] vector, final int level, final List[] neighbors) {
            this.id = id;
            this.vector = vector;
            this.level = level;
            this.neighbors = neighbors;
        }

        public final String getId() {
            return id;
        }

        public final int getLevel() {
            return level;
        }

        public final List[] getNeighbors() {
            return neighbors;
        }

        public final float[] getVector() {
            return vector;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (other != null && HnswNode.class == other.getClass()) {
                final HnswNode that = (HnswNode) other;
                return Objects.equals(this.id, that.id);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return this.id.hashCode();
        }

        @Override
        public String toString() {
            return "HnswNode(id=" + this.id + ", vector=" + Arrays.toString(this.vector) + ", level=" + this.level + ", neighbors=" + Arrays.toString(this.neighbors) + ")";
        }
    }
}
