package unnamed

class EntryRepository(
    private val dao: RemoteCallHandler
) : EntryStore {
    override suspend fun getByKey(key: String) =
        dao.handleString(key)

    override suspend fun listByName(name: String) =
        dao.handleStringResult(name).toSet()

    override suspend fun getPageEntries(mode: String, countLimit: Int): List<Entry> =
        dao.handleIndexedString(mode, countLimit).map {
            // Every returned entry carries the requested mode as its groupId, whatever toEntry
            // set.
            it.toEntry().copy(groupId = mode)
        }

    override suspend fun insertAll(entries: List<Entry>) {
        // Empty input returns without calling the dao, as in deleteByKeys.
        if (entries.isEmpty()) return
        dao.handleListResult(entries.map { it.toEntity() })
    }

    override suspend fun saveEntry(entry: Entry) {
        dao.handleRequest(entry.toEntity())
    }

    override suspend fun deleteByKeys(keys: List<String>) {
        if (keys.isEmpty()) return
        dao.handleList(keys)
    }
}
