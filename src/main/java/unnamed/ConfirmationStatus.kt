package unnamed

import kotlinx.serialization.Serializable

/** Where a relationship confirmation stands. Stored by name in relationship_confirmations. */
@Serializable
enum class ConfirmationStatus { PENDING, CONFIRMED, DECLINED }
