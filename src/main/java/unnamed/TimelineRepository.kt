/*
 * A thin pass-through over TimelineDao: getEvents streams its newest-first query and save hands
 * the event to its insert-or-replace, adding no caching or checks.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/** The persona's timeline events, newest first. */
interface TimelineRepository {
    fun getEvents(personaId: String): Flow<List<TimelineEvent>>

    suspend fun save(event: TimelineEvent)
}

class TimelineRepositoryImpl(private val timelineDao: TimelineDao) : TimelineRepository {
    override fun getEvents(personaId: String): Flow<List<TimelineEvent>> = timelineDao.observeForPersona(personaId)

    override suspend fun save(event: TimelineEvent) = timelineDao.insert(event)
}
