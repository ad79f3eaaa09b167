package unnamed

import kotlinx.coroutines.sync.withLock

class DailyPlanner : DailyLifeSessionSource {

    override suspend fun execute(sessionId: String): Int {
        val sim = sessions[sessionId] ?: return 0
        val runtime = getRuntime(sessionId)
        // Taken under the session's lock, so concurrent execute calls for one session don't
        // interleave.
        runtime.withLock {
            return sim.takePendingCount()
        }
    }

    override suspend fun getInfo(sessionId: String): CommuteStatus? {
        val sim = sessions[sessionId] ?: return null
        // Null both for an unknown session and when no transit is current.
        val transit = sim.currentTransit ?: return null
        return CommuteStatus(
            toAoi = transit.toAoi,
            arriveAtMs = transit.arriveAtMs,
            mode = transit.mode,
            fromAoi = transit.fromAoi,
        )
    }

    override suspend fun getCount(sessionId: String): Int {
        // Read without the session lock; an absent entry counts as 0.
        return hearts.get(sessionId)?.pendingTransactional ?: 0
    }

    override suspend fun getPageAt(sessionId: String, atMs: Long): String? {
        return sessions[sessionId]?.getCalendarBlock(atMs)
    }

    override suspend fun getTitle(sessionId: String): String {
        return sessions[sessionId]?.title ?: ""
    }

    companion object {

    }
}
