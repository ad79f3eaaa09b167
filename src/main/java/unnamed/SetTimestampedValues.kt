package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class SetTimestampedValues(
    private val expiresAt: Long,
    private val productId: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        p[keys.subscriptionExpiresAt] = expiresAt
        p[keys.subscriptionProductId] = productId
        // The sync time is taken when the edit runs, not passed in by the caller.
        p[keys.subscriptionLastSyncAt] = System.currentTimeMillis()
    }
}
