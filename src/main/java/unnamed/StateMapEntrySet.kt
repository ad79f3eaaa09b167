/*
 * Presents a SnapshotStateMap's entries as a mutable set whose writes go back to the map. Adding
 * is rejected, lookups and removals work by key, and iteration walks the entries of the map's
 * readable record. retainAll builds the reduced map from a record read under the map lock. It
 * commits that map only while the record's modification count is unchanged.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class StateMapEntrySet<K, V>(
    map: SnapshotStateMap<K, V>
) : StateMapSet<K, V, MutableMap.MutableEntry<K, V>>(map) {
    /**
     * The declared Nothing return type means this call never completes normally, so no entry can
     * be added through this set.
     */
    override fun add(element: MutableMap.MutableEntry<K, V>): Nothing = unsupported()

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Nothing = unsupported()

    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean {
        // A missing key reads as null, so an entry whose value is null also matches an absent key.
        return map[element.key] == element.value
    }

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        return elements.all { contains(it) }
    }

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> =
        StateMapEntriesIterator(map, map.readable.map.entries.iterator())

    /**
     * Removes by key alone, ignoring the entry's value; returns true only when the key held a
     * non-null value.
     */
    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean = map.remove(element.key) != null

    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        var removed = false
        for (element in elements) {
            // The remove call comes before the OR, so every key is still removed after removed
            // becomes true.
            removed = map.remove(element.key) != null || removed
        }
        return removed
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        val retainedEntries = elements.associate { it.key to it.value }
        val stateMap = map
        var removed = false
        // Rebuilds the map from the current record and retries when another write changed it meanwhile.
        do {
            var oldMap: PersistentMap<K, V>? = null
            var currentModification = 0
            synchronized(stateMapLock) {
                val current = currentRecord(
                    stateMap.firstStateRecord as SnapshotStateMap.StateMapStateRecord<K, V>
                )
                oldMap = current.map
                currentModification = current.modification
            }
            val builder = oldMap!!.builder()
            for (entry in stateMap.entries) {
                // Drops each current entry whose key is absent from the argument or maps to a
                // different value there.
                if (!retainedEntries.containsKey(entry.key) || retainedEntries[entry.key] != entry.value) {
                    builder.remove(entry.key)
                    removed = true
                }
            }
            val newMap = builder.build()
            // An unchanged map returns without writing a new record.
            if (newMap == oldMap) return removed
            val record = stateMap.firstStateRecord as SnapshotStateMap.StateMapStateRecord<K, V>
            var snapshot: Snapshot = initialSnapshot
            val replaced = synchronized(snapshotLock) {
                snapshot = Snapshot.current
                val writable = record.writableRecord(stateMap, snapshot)
                synchronized(stateMapLock) {
                    // A changed count means another write landed after the read above, so replaced
                    // stays false.
                    if (writable.modification == currentModification) {
                        writable.map = newMap
                        writable.modification++
                        true
                    } else {
                        false
                    }
                }
            }
            notifyWrite(snapshot, stateMap)
        } while (!replaced)
        return removed
    }
}
