package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * manifest.json of a backup archive: the format version, the platform that wrote it, the app
 * version, when it was written, the data schema version, and whether the settings carry the
 * encrypted API keys.
 */
@Serializable
data class BackupManifest(
    val version: Int,
    val sourcePlatform: String,
    val appVersion: String,
    val timestamp: Long,
    val schemaVersion: Int,
    val includesEncryptedSecrets: Boolean,
) {
    fun toJson(): String = json.encodeToString(serializer(), this)

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        /** The manifest in the text, or null when the text is not one. */
        fun fromJson(text: String): BackupManifest? =
            try {
                json.decodeFromString(serializer(), text)
            } catch (e: Exception) {
                null
            }
    }
}
