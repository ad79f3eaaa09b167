package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class SetNumericSettings(
    private val points: Int,
    private val pointsTopUp: Int,
    private val planId: String,
    private val planExpiresAt: Long,
    private val lastSyncAt: Long,
) : suspend (MutablePreferences) -> Unit {
    /**
     * All five credit fields are written in one edit, so a reader never sees only some of them
     * updated.
     */
    override suspend fun invoke(p: MutablePreferences) {
        p[keys.creditPlanPoints] = points
        p[keys.creditTopUpPoints] = pointsTopUp
        p[keys.creditPlanId] = planId
        p[keys.creditPlanExpiresAt] = planExpiresAt
        p[keys.creditLastSyncAt] = lastSyncAt
    }
}
