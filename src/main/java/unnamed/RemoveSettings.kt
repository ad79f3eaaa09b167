/*
 * Clears all five credit fields and all three subscription fields in one edit, so later reads fall
 * back to the mapper's defaults, such as 0 and the empty string.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class RemoveSettings : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        p.remove(SettingsStore2.creditPlanPoints)
        p.remove(SettingsStore2.creditTopUpPoints)
        p.remove(SettingsStore2.creditPlanId)
        p.remove(SettingsStore2.creditPlanExpiresAt)
        p.remove(SettingsStore2.creditLastSyncAt)
        p.remove(SettingsStore2.subscriptionExpiresAt)
        p.remove(SettingsStore2.subscriptionProductId)
        p.remove(SettingsStore2.subscriptionLastSyncAt)
    }
}
