/*
 * Overwrites all five credit fields in a single edit, so plan points, top-up points, plan id,
 * expiry and sync time always change together. RemoveSettings clears these same five keys along
 * with the subscription fields.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class SetNumericSettings(
    private val points: Int,
    private val pointsTopUp: Int,
    private val planId: String,
    private val planExpiresAt: Long,
    private val lastSyncAt: Long,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        p[SettingsStore2.creditPlanPoints] = points
        p[SettingsStore2.creditTopUpPoints] = pointsTopUp
        p[SettingsStore2.creditPlanId] = planId
        p[SettingsStore2.creditPlanExpiresAt] = planExpiresAt
        p[SettingsStore2.creditLastSyncAt] = lastSyncAt
    }
}
