package unnamed

import kotlinx.serialization.Serializable

/** One encounter between two personas (table social_memories) as a backup carries it. */
@Serializable
data class SocialMemory(
    val id: String,
    val agentA: String,
    val agentB: String,
    val timestamp: Long,
    val location: String = "",
    val summary: String = "",
    val dialogueJson: String = "",
    val kind: String = "ENCOUNTER",
    val familiarity: Int = 0,
) {
    fun toEntity(): SocialMemoryEntity =
        SocialMemoryEntity(id, agentA, agentB, timestamp, location, summary, dialogueJson, kind, familiarity)
}
