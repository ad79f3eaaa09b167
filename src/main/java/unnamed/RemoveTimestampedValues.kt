/*
 * Removes the subscription expiry and product id but keeps subscriptionLastSyncAt, unlike
 * RemoveSettings.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class RemoveTimestampedValues : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        p.remove(SettingsStore2.subscriptionExpiresAt)
        p.remove(SettingsStore2.subscriptionProductId)
    }
}
