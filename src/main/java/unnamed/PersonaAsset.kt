package unnamed

import kotlinx.serialization.Serializable

/** One starting asset of a persona's seed as a backup carries it (PersonaSeedRecord.initialAssets). */
@Serializable
data class PersonaAsset(
    val kind: String,
    val name: String,
    val valueCents: Long,
    val tenure: String,
    val isHome: Boolean = false,
    val aoiId: String = "",
)

/** One starting goal of a persona's seed as a backup carries it (PersonaSeedRecord.initialGoals). */
@Serializable
data class PersonaGoal(
    val id: String,
    val title: String,
    val target: Double,
    val progress: Double = 0.0,
    val dueDay: String = "",
)
