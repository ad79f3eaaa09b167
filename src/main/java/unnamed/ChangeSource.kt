package unnamed

import kotlinx.serialization.Serializable

/** Who proposed a relationship change. Stored by name in relationship_confirmations. */
@Serializable
enum class ChangeSource { USER, LLM_SIGNAL }
