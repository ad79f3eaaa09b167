package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The personas the user keeps, stored in the personas table and uploaded to the account.
 * ItemRepository is the implementation.
 */
interface PersonaRepository {
    fun getAll(): Flow<List<Persona>>

    fun observeItem(id: String): Flow<Persona?>

    suspend fun getItem(id: String): Persona?

    suspend fun loadPage(id: String, page: Int)

    suspend fun saveItem(persona: Persona)

    suspend fun updateTitle(id: String, title: String)

    suspend fun updateName(id: String, name: String)

    suspend fun pushItem(id: String, baseUrl: String)

    suspend fun updateItem(persona: Persona)

    suspend fun syncItems(userId: String)
}
