package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class RemoveSettings : suspend (MutablePreferences) -> Unit {
    /**
     * Removed keys read back as the mapper's zero or empty defaults. All other settings are kept.
     */
    override suspend fun invoke(p: MutablePreferences) {
        p.remove(keys.creditPlanPoints)
        p.remove(keys.creditTopUpPoints)
        p.remove(keys.creditPlanId)
        p.remove(keys.creditPlanExpiresAt)
        p.remove(keys.creditLastSyncAt)
        p.remove(keys.subscriptionExpiresAt)
        p.remove(keys.subscriptionProductId)
        p.remove(keys.subscriptionLastSyncAt)
    }
}
