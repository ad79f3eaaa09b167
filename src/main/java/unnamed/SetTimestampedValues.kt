/*
 * Records the subscription expiry and product id and stamps subscriptionLastSyncAt with the
 * current time, so every call refreshes the sync time even when the values are unchanged.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class SetTimestampedValues(
    private val expiresAt: Long,
    private val productId: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        p[SettingsStore2.subscriptionExpiresAt] = expiresAt
        p[SettingsStore2.subscriptionProductId] = productId
        p[SettingsStore2.subscriptionLastSyncAt] = System.currentTimeMillis()
    }
}
