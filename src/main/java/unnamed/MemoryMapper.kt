/*
 * toMemory and toEntity pass the same eighteen fields in the same positional order. Adding or
 * reordering a constructor parameter in either type means changing both calls together.
 */
package unnamed

/** Converts between rows of the memories table and domain memories. */
object MemoryMapper {
    fun toMemory(e: ChartEntity): Memory = Memory(
        e.id, e.personaId, e.type, e.content, e.tags, e.importance, e.timestamp, e.accessCount, e.lastAccessed,
        e.supersededBy, e.supersedes, e.sourceText, e.embedding, e.relationAssert, e.assertKind, e.assertTarget,
        e.confirmedEventId, e.quarantined,
    )

    fun toEntity(m: Memory): ChartEntity = ChartEntity(
        m.id, m.personaId, m.type, m.content, m.tags, m.importance, m.timestamp, m.accessCount, m.lastAccessed,
        m.supersededBy, m.supersedes, m.sourceText, m.embedding, m.relationAssert, m.assertKind, m.assertTarget,
        m.confirmedEventId, m.quarantined,
    )
}
