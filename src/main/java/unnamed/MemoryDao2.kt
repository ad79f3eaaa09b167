/*
 * Implements MemoryDao2 over the memories table with raw SQL through the database's queryRows and
 * updateRows helpers. Every read goes through select, which scopes it to one persona and sorts
 * newest first. search adds an optional type filter, a substring match and LIMIT/OFFSET, and most
 * list methods are search with different arguments. Writes are direct UPDATE and DELETE
 * statements, except storeMemory, which inserts through EmbeddingDaoImpl. row turns each cursor
 * row into a ChartEntity by column name.
 */
package unnamed

import android.database.Cursor
import androidx.room.RoomDatabase

/**
 * The memories table, as MemoryCoreRepositoryImpl reads and writes it. Lists come newest first;
 * a search matches the text in content or tags; a blank type filter or source matches all.
 */
interface MemoryDao2 {
    suspend fun searchMemories(personaId: String, query: String, limit: Int): List<ChartEntity>
    suspend fun getRecentMemories(personaId: String, limit: Int): List<ChartEntity>
    suspend fun insertMemories(entities: List<ChartEntity>, personaId: String, timestamp: Long)
    suspend fun getMemoriesByUser(personaId: String): List<ChartEntity>
    suspend fun searchMemoriesByRange(personaId: String, query: String, filter: String, limit: Int, offset: Int): List<ChartEntity>
    suspend fun deleteMemories(ids: List<String>, personaId: String)
    suspend fun deleteMemory(personaId: String, memoryId: String, source: String)
    /** The memories carrying any of [tags]. */
    suspend fun updateMemoryTags(personaId: String, tags: List<String>): List<ChartEntity>
    suspend fun clearMemories(personaId: String, source: String)
    suspend fun searchMemoriesPaged(personaId: String, query: String, limit: Int, offset: Int): List<ChartEntity>
    suspend fun getMemoriesSince(personaId: String, since: Long, limit: Int): List<ChartEntity>
    suspend fun updateMemory(personaId: String, memoryId: String, content: String)
    suspend fun getMemoryPage(personaId: String, page: Int, pageSize: Int): List<ChartEntity>
    suspend fun searchMemoryWindow(personaId: String, query: String, offset: Int, limit: Int): List<ChartEntity>
    suspend fun storeMemory(entity: ChartEntity)
    suspend fun findByPersona(personaId: String): List<ChartEntity>
    suspend fun updateEmbedding(id: String, personaId: String, embedding: String)
    suspend fun touch(ids: List<String>, personaId: String, now: Long)
    suspend fun linkImprint(imprintId: String, memoryId: String, personaId: String)
    suspend fun merge(ids: List<String>, personaId: String)
}

class MemoryDao2Impl(private val db: RoomDatabase) : MemoryDao2 {
    /**
     * The arguments are bound in the order their placeholders appear: the persona id first, then
     * the where clause's values, then the tail's. The tail follows ORDER BY, so LIMIT and OFFSET
     * cut the sorted rows. The where text is pasted into the SQL, so callers pass fixed fragments
     * and keep values in args.
     */
    private suspend fun select(where: String, args: Array<Any?>, tail: String = "", tailArgs: Array<Any?> = emptyArray()) =
        db.queryRows("SELECT * FROM memories WHERE personaId = ? AND $where ORDER BY timestamp DESC $tail", arrayOf(*args, *tailArgs), ::row)

    /**
     * type and query are each bound twice. An empty type makes "? = ''" true and turns the type
     * filter off. The query is wrapped as '%query%' for both content and tags, so "cat" matches
     * content "my cat" or tags "cats". An empty query becomes '%%' and matches any row. Because
     * LIKE is used, % and _ in the query act as wildcards.
     */
    private suspend fun search(personaId: String, query: String, type: String, limit: Int, offset: Int) =
        select("(? = '' OR type = ?) AND (content LIKE '%' || ? || '%' OR tags LIKE '%' || ? || '%')",
            arrayOf(personaId, type, type, query, query), "LIMIT ? OFFSET ?", arrayOf(limit, offset))

    override suspend fun searchMemories(personaId: String, query: String, limit: Int) = search(personaId, query, "", limit, 0)
    override suspend fun getRecentMemories(personaId: String, limit: Int) = search(personaId, "", "", limit, 0)
    /**
     * Each entity is stored with the given persona and timestamp, so the whole batch shares one
     * timestamp whatever the entities carried.
     */
    override suspend fun insertMemories(entities: List<ChartEntity>, personaId: String, timestamp: Long) =
        entities.forEach { storeMemory(it.copy(personaId = personaId, timestamp = timestamp)) }
    override suspend fun getMemoriesByUser(personaId: String) = findByPersona(personaId)
    override suspend fun searchMemoriesByRange(personaId: String, query: String, filter: String, limit: Int, offset: Int) =
        search(personaId, query, filter, limit, offset)
    override suspend fun deleteMemories(ids: List<String>, personaId: String) {
        // One placeholder is generated per id, and the ids are bound after the persona id.
        db.updateRows("DELETE FROM memories WHERE personaId = ? AND id IN (${ids.joinToString(",") { "?" }})", arrayOf<Any?>(personaId, *ids.toTypedArray()))
    }
    override suspend fun deleteMemory(personaId: String, memoryId: String, source: String) {
        // An empty source deletes the memory whatever its sourceText. Otherwise the row is deleted
        // only if its sourceText equals the source.
        db.updateRows("DELETE FROM memories WHERE personaId = ? AND id = ? AND (? = '' OR sourceText = ?)", arrayOf(personaId, memoryId, source, source))
    }
    override suspend fun updateMemoryTags(personaId: String, tags: List<String>) =
        findByPersona(personaId).filter { e -> tags.any { it.isNotBlank() && e.tags.contains(it) } }
    override suspend fun clearMemories(personaId: String, source: String) {
        // An empty source clears all of the persona's memories. Otherwise only those with a
        // matching sourceText are cleared.
        db.updateRows("DELETE FROM memories WHERE personaId = ? AND (? = '' OR sourceText = ?)", arrayOf(personaId, source, source))
    }
    override suspend fun searchMemoriesPaged(personaId: String, query: String, limit: Int, offset: Int) = search(personaId, query, "", limit, offset)
    override suspend fun getMemoriesSince(personaId: String, since: Long, limit: Int) =
        select("timestamp >= ?", arrayOf(personaId, since), "LIMIT ?", arrayOf(limit))
    override suspend fun updateMemory(personaId: String, memoryId: String, content: String) {
        db.updateRows("UPDATE memories SET content = ? WHERE personaId = ? AND id = ?", arrayOf(content, personaId, memoryId))
    }
    /**
     * Pages count from zero: page 2 with pageSize 20 reads rows 40 to 59.
     */
    override suspend fun getMemoryPage(personaId: String, page: Int, pageSize: Int) = search(personaId, "", "", pageSize, page * pageSize)
    /**
     * The signature takes offset before limit, and search takes them the other way round.
     */
    override suspend fun searchMemoryWindow(personaId: String, query: String, offset: Int, limit: Int) = search(personaId, query, "", limit, offset)
    override suspend fun storeMemory(entity: ChartEntity) = EmbeddingDaoImpl(db).insert(entity)
    /**
     * The always-true "1" leaves only the persona filter, so every memory comes back, active or
     * superseded.
     */
    override suspend fun findByPersona(personaId: String) = select("1", arrayOf(personaId))
    override suspend fun updateEmbedding(id: String, personaId: String, embedding: String) {
        db.updateRows("UPDATE memories SET embedding = ? WHERE personaId = ? AND id = ?", arrayOf(embedding, personaId, id))
    }

    /**
     * Adds one to each listed memory's access count and stamps it with now. Ids that do not belong
     * to the persona are left alone.
     */
    override suspend fun touch(ids: List<String>, personaId: String, now: Long) {
        db.updateRows("UPDATE memories SET accessCount = accessCount + 1, lastAccessed = ? WHERE personaId = ? AND id IN (${ids.joinToString(",") { "?" }})",
            arrayOf<Any?>(now, personaId, *ids.toTypedArray()))
    }

    override suspend fun linkImprint(imprintId: String, memoryId: String, personaId: String) {
        // The row that changes is the claim [imprintId]. It records [memoryId] as its confirming
        // event and leaves quarantine.
        db.updateRows("UPDATE memories SET confirmedEventId = ?, quarantined = 0 WHERE personaId = ? AND id = ?",
            arrayOf(memoryId, personaId, imprintId))
    }

    /**
     * The first id survives, and each later id gets supersededBy set to it: [a, b, c] marks b and
     * c as superseded by a. With one id or none there is nothing to mark, so the method returns
     * before ids.first() can run on an empty list.
     */
    override suspend fun merge(ids: List<String>, personaId: String) {
        val rest = ids.drop(1)
        if (rest.isEmpty()) return
        db.updateRows("UPDATE memories SET supersededBy = ? WHERE personaId = ? AND id IN (${rest.joinToString(",") { "?" }})",
            arrayOf<Any?>(ids.first(), personaId, *rest.toTypedArray()))
    }

    /**
     * Columns are looked up by name, so column order does not matter, but a missing column throws.
     * lastAccessed becomes null when its column is SQL NULL.
     */
    private fun row(c: Cursor) = ChartEntity(
        c.string("id"), c.string("personaId"), c.string("type"), c.string("content"), c.string("tags"),
        c.getFloat(c.getColumnIndexOrThrow("importance")), c.long("timestamp"), c.int("accessCount"),
        c.getColumnIndexOrThrow("lastAccessed").let { if (c.isNull(it)) null else c.getLong(it) },
        c.stringOrNull("supersededBy"), c.stringOrNull("supersedes"), c.string("sourceText"), c.stringOrNull("embedding"),
        c.bool("relationAssert"), c.stringOrNull("assertKind"), c.stringOrNull("assertTarget"),
        c.stringOrNull("confirmedEventId"), c.bool("quarantined"),
    )
}
