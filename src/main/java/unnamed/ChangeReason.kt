package unnamed

import kotlinx.serialization.Serializable

/** Why a relationship change was proposed. Stored by name in relationship_confirmations. */
@Serializable
enum class ChangeReason { SLASH_COMMAND, RECONCILE }
