package unnamed

import kotlinx.serialization.Serializable

/**
 * A proposed relationship change that waits for the user (relationship_confirmations): a stage
 * transition, a new facet or a relation, from fromValue to targetValue.
 */
@Serializable
data class CreditModel(
    val id: String,
    val personaId: String,
    val kind: ChangeKind,
    val fromValue: String?,
    val targetValue: String,
    val status: ConfirmationStatus,
    val source: ChangeReason?,
    val proposedBy: ChangeSource,
    val evidenceMessageId: Long?,
    val createdAt: Long,
    val resolvedAt: Long?,
) {
    /** The proposed value (RelationActionResolver's name for targetValue). */
    val value: String get() = targetValue

    /** The value before the change (RelationActionResolver's name for fromValue). */
    val stageValue: String? get() = fromValue
}
