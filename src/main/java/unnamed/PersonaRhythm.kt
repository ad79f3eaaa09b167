package unnamed

import kotlinx.serialization.Serializable

/** A persona's daily rhythm: sleep type, workload, social preference and nap habit. */
@Serializable
data class PersonaRhythm(
    val chronotype: String = "regular",
    val workload: String = "full_time",
    val socialPreference: String = "balanced",
    val napHabit: String = "sometimes",
)
