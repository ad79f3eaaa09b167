/*
 * Adapts RemoteCallHandler to the ChatVectorMemoryProvider interface, converting records to
 * entities with toEntity on the way in and back with toEntry on the way out.
 */
package unnamed

class EntryRepository(
    private val dao: RemoteCallHandler
) : ChatVectorMemoryProvider {
    override suspend fun getByKey(key: String) =
        dao.handleString(key)

    override suspend fun listByName(name: String) =
        dao.handleStringResult(name).toSet()

    override suspend fun getPageEntries(mode: String, countLimit: Int): List<MessageEmbeddingRecord> =
        dao.handleIndexedString(mode, countLimit).map {
            // Every returned entry carries the requested mode as its personaId, whatever toEntry
            // set.
            it.toEntry().copy(personaId = mode)
        }

    override suspend fun insertAll(entries: List<MessageEmbeddingRecord>) {
        // An empty list returns early without calling the handler.
        if (entries.isEmpty()) return
        dao.handleListResult(entries.map { it.toEntity() })
    }

    override suspend fun saveEntry(entry: MessageEmbeddingRecord) {
        dao.handleRequest(entry.toEntity())
    }

    override suspend fun deleteByKeys(keys: List<Long>) {
        // The same early return applies to an empty key list.
        if (keys.isEmpty()) return
        dao.handleList(keys)
    }
}
