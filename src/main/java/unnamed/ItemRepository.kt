/*
 * Reads persona rows from ItemDao as Persona values through ItemMapper, either as Flows or as
 * single lookups. It writes changes back through the DAO and, for some writes, passes them on to
 * LocalStore and PersonaSyncManager with ApiEndpoints.baseUrl and a token from authTokenProvider.
 * Methods that edit existing rows read the stored row first and do nothing when the id is missing.
 * Each write goes to the DAO before any upload call, so an exception from the DAO means no upload
 * happens.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ItemRepository(
    private val dao: ItemDao,
    private val authTokenProvider: AuthTokenProvider
) : PersonaRepository {
    override fun getAll(): Flow<List<Persona>> {
        // Each emission of the DAO list is remapped in full, and an empty list maps to an empty
        // list.
        return dao.getAll().map { list ->
            list.map(ItemMapper::toPersona)
        }
    }
    override fun observeItem(id: String): Flow<Persona?> {
        // A null entity from the DAO is emitted as null rather than filtered out.
        return dao.observePersonaById(id).map { entity ->
            entity?.let(ItemMapper::toPersona)
        }
    }
    override suspend fun getItem(id: String): Persona? {
        return dao.getPersonaById(id)?.let(ItemMapper::toPersona)
    }
    override suspend fun loadPage(id: String, page: Int) {
        // The page value and the current time in milliseconds go straight to the DAO, and nothing
        // is read back.
        dao.incrementIntimacy(id, page, System.currentTimeMillis())
    }
    override suspend fun saveItem(persona: Persona) {
        // Only rows that already exist are updated, so an unknown id returns without any DAO
        // write, store or upload.
        val existing = dao.getPersonaById(persona.id) ?: return

        // Zero values fall back to what is already stored
        val entity =
            ItemMapper
                .toEntity(
                    persona =
                        persona.copy(
                            intimacyScore = if (persona.intimacyScore == 0) existing.intimacyScore else persona.intimacyScore,
                            totalMessages = if (persona.totalMessages == 0) existing.totalMessages else persona.totalMessages,
                            createdAt = if (persona.createdAt == 0L) existing.createdAt else persona.createdAt,
                        ),
                    syncedAt = System.currentTimeMillis(),
                )
        // The same zero-fallback copy is built again for each call below; for example, a persona
        // with intimacyScore 0 and a stored score of 7 reaches the DAO, LocalStore and the upload
        // with 7.
        dao.updatePersona(entity)
        LocalStore.store(
            ApiEndpoints.baseUrl,
            authTokenProvider.getToken(),
            persona.copy(
                intimacyScore = if (persona.intimacyScore == 0) existing.intimacyScore else persona.intimacyScore,
                totalMessages = if (persona.totalMessages == 0) existing.totalMessages else persona.totalMessages,
                createdAt = if (persona.createdAt == 0L) existing.createdAt else persona.createdAt,
            ),
        )
        PersonaSyncManager.uploadPersona(
            ApiEndpoints.baseUrl,
            authTokenProvider.getToken(),
            persona.copy(
                intimacyScore = if (persona.intimacyScore == 0) existing.intimacyScore else persona.intimacyScore,
                totalMessages = if (persona.totalMessages == 0) existing.totalMessages else persona.totalMessages,
                createdAt = if (persona.createdAt == 0L) existing.createdAt else persona.createdAt,
            ),
            "android",
        )
    }
    override suspend fun updateTitle(
        id: String,
        title: String,
    ) {
        // A missing row is ignored; the title is written into background, updatedAt is refreshed,
        // and nothing is uploaded.
        val existing = dao.getPersonaById(id) ?: return
        dao.updatePersona(
            existing.copy(
                background = title,
                updatedAt = System.currentTimeMillis(),
            ),
        )
    }
    override suspend fun updateName(
        id: String,
        name: String,
    ) {
        // A missing row is ignored, and nothing is uploaded.
        val existing = dao.getPersonaById(id) ?: return
        dao.updatePersona(
            existing.copy(
                name = name,
                updatedAt = System.currentTimeMillis(),
            ),
        )
    }
    override suspend fun pushItem(
        id: String,
        baseUrl: String,
    ) {
        // The baseUrl parameter goes only to the DAO, while the upload uses ApiEndpoints.baseUrl.
        // The update runs even when the read below finds no row and skips the upload.
        dao.updateVibe(id, baseUrl, System.currentTimeMillis())

        val entity = dao.getPersonaById(id) ?: return
        PersonaSyncManager.uploadPersona(
            ApiEndpoints.baseUrl,
            authTokenProvider.getToken(),
            ItemMapper.toPersona(entity),
            "android",
        )
    }
    override suspend fun updateItem(persona: Persona) {
        // Unlike saveItem, the persona is inserted as given, with no existence check, no zero
        // fallback and no syncedAt argument.
        dao.insertPersona(ItemMapper.toEntity(persona))
        LocalStore.store(
            ApiEndpoints.baseUrl,
            authTokenProvider.getToken(),
            persona,
        )
        PersonaSyncManager.uploadPersona(
            ApiEndpoints.baseUrl,
            authTokenProvider.getToken(),
            persona,
            "android",
        )
    }
    override suspend fun syncItems(userId: String) {
        // The transaction runs before the snapshot read, so every row returned afterwards is
        // uploaded in a single call.
        dao.runPersonaTransaction(userId)

        val entities = dao.getAllPersonasOnce()
        val personas = entities.map(ItemMapper::toPersona)
        PersonaSyncManager.uploadPersonas(
            ApiEndpoints.baseUrl,
            authTokenProvider.getToken(),
            personas,
            "android",
        )
    }
    companion object
}
