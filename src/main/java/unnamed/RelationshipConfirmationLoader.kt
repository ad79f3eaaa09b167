/*
 * Reads the relationship-confirmation section of a backup, decoding its entries as CreditModel
 * values: load fetches one registry item by path, converts its bytes to UTF-8 text and parses a
 * JSON list.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

class RelationshipConfirmationLoader(
    private val store: MemoryStore,
    private val registry: ItemRegistry
) : suspend (CoroutineScope) -> List<CreditModel> {
    /** Run as a section loader of MemoryStore.loadBackupData (the block of its async). */
    override suspend fun invoke(scope: CoroutineScope): List<CreditModel> = load()

    suspend fun load(): List<CreditModel> {
        val resource = registry.getItemByName("data/relationship_confirmations.json")
        val text = resource?.bytes?.decodeToString()
        return if (text != null) {
            try {
                store.json().decodeFromString<List<CreditModel>>(text)
            } catch (e: Exception) {
                // Any parse exception is rethrown as IllegalStateException carrying the path and
                // cause.
                throw IllegalStateException("备份文件损坏：data/relationship_confirmations.json 解析失败 (${e.message})")
            }
        } else emptyList()
    }
}
