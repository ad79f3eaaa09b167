/*
 * Collects edits to a hash-trie map and returns them as an immutable PersistentHashMap. Each edit
 * replaces root with what the node methods return, passing the builder so nodes can report the
 * replaced value via previousValue and size changes via updateSize. The entries, keys and values
 * views all work on this builder.
 */
package unnamed

/**
 * Mutable builder over a [PersistentHashMap]; [build] returns a persistent snapshot.
 */
open class PersistentMapBuilder<K, V>(map: PersistentHashMap<K, V>) : AbstractMutableMap<K, V>(), PersistentMap.Builder<K, V> {
    private var persistentMap: PersistentHashMap<K, V> = map
    var ownership: OwnershipToken = OwnershipToken()

    var root: HashTrieNode<K, V> = map.node
    private var count: Int = map.size

    var modCount: Int = 0

    override val size: Int get() = count

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = PersistentHashMapBuilderEntriesView(this)

    override val keys: MutableSet<K>
        get() = PersistentHashMapBuilderKeysView(this)

    override val values: MutableCollection<V>
        get() = PersistentHashMapBuilderValuesView(this)

    override fun build(): PersistentHashMap<K, V> {
        val result: PersistentHashMap<K, V>
        // Reference equality means no edit has replaced the root since the last snapshot, so that
        // snapshot is returned again.
        if (root === persistentMap.node) {
            result = persistentMap
        } else {
            // A new token is assigned before root is shared, so later edits run under a token
            // different from the one the returned map's nodes were built with.
            ownership = OwnershipToken()
            result = PersistentHashMap(root, size)
        }
        persistentMap = result
        return result
    }

    override fun clear() {
        root = HashTrieNode.empty()
        updateSize(0)
    }

    override fun put(key: K, value: V): V? {
        // Dirty hack to support return value required by MutableMap.
        previousValue = null
        root = root.put(key.hashCode(), key, value, 0, this)
        return previousValue
    }

    override fun putAll(from: Map<out K, V>) {
        val map = from as? PersistentHashMap<K, V> ?: (from as? PersistentMapBuilder<K, V>)?.build()
        if (map != null) {
            val mutations = MutationCounter()
            val oldSize = size
            root = root.putAll(map.node, 0, mutations, this)
            // For example, 3 entries plus 2 incoming with a mutation count of 1 give a size of 4.
            val newSize = oldSize + map.size - mutations.count
            if (oldSize != newSize) updateSize(newSize)
        } else {
            super.putAll(from)
        }
    }

    override fun containsKey(key: K): Boolean {
        return root.containsKey(key.hashCode(), key, 0)
    }

    override fun get(key: K): V? {
        return root.get(key.hashCode(), key, 0)
    }

    override fun remove(key: K): V? {
        previousValue = null
        root = root.remove(key.hashCode(), key, 0, this) ?: HashTrieNode.empty()
        return previousValue
    }

    final override fun remove(key: K, value: V): Boolean {
        val oldSize = size
        root = root.remove(key.hashCode(), key, value, 0, this) ?: HashTrieNode.empty()
        // Success is judged only by whether the node methods changed the size through updateSize.
        return oldSize != size
    }

    fun updateSize(newSize: Int) {
        this.count = newSize
        modCount++
    }

    /**
     * Set by the trie nodes during put and remove so that those can return the replaced value.
     */
    var previousValue: V? = null
}
