package unnamed

import kotlinx.serialization.Serializable

/** One usage-statistics upload. */
@Serializable
data class SyncRequest(
    val date: String,
    val platform: String,
    val app_version: String,
    val install_id: String,
    val local: Map<String, Double>,
    val stats: Map<String, Long>,
    val version: Int,
)
