package unnamed

import kotlinx.serialization.Serializable

/** What a relationship confirmation changes. Stored by name in relationship_confirmations. */
@Serializable
enum class ChangeKind { STAGE_TRANSITION, FACET_ADD, RELATION_ASSERT }
