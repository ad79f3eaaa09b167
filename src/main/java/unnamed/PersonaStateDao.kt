/*
 * Declares the reads and writes of persona_states rows: a one-off and a watched read by id, a
 * whole-row upsert, and an update taking one persona's life-simulation columns with their update
 * time.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of persona_states; PersonaStateDaoImpl is its generated implementation.
 */
interface PersonaStateDao {
    suspend fun getById(id: String): PersonaState?

    fun observeById(id: String): Flow<PersonaState?>

    suspend fun upsert(state: PersonaState)

    suspend fun updateLifeState(
        personaId: String,
        lifeCash: Long,
        lifeSavings: Long,
        lifePresence: String,
        lifePositionAoi: String,
        lifeNeedsJson: String,
        lifeAssetsJson: String,
        lifeRngSeed: Long,
        lifeGoalsJson: String,
        lastUpdatedAt: Long,
    )
}
