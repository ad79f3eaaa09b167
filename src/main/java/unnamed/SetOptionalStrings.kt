/*
 * Updates the avatar URI, diary background URI and accent colour only for non-null arguments. A
 * null leaves the stored value as it is rather than removing it.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class SetOptionalStrings(
    private val userAvatarUri: String?,
    private val diaryBackgroundUri: String?,
    private val accentColor: Int?,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        userAvatarUri?.let { p[SettingsStore2.userAvatarUri] = it }
        diaryBackgroundUri?.let { p[SettingsStore2.diaryBackgroundUri] = it }
        accentColor?.let { p[SettingsStore2.accentColor] = it }
    }
}
