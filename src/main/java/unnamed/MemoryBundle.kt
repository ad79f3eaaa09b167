package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * What one relationship action writes: the new persona state, the journal entries (deltas), the
 * memory result and the confirmations to store. MemoryWriter.ingest applies it.
 */
class MemoryBundle(
    val state: PersonaState,
    val deltas: List<RelationEvent>,
    val result: ConfirmationResult,
    val confirmations: List<CreditModel>,
    val applied: Boolean,
) {
    /**
     * The form RelationActionResolver (Java) calls; bit 16 of [mask] leaves [applied] at false. A
     * null confirmation (no pending relation was created) is left out.
     */
    constructor(
        state: PersonaState,
        deltas: List<RelationEvent>,
        result: ConfirmationResult,
        confirmations: List<CreditModel?>,
        applied: Boolean,
        mask: Int,
        marker: DefaultConstructorMarker?,
    ) : this(state, deltas, result, confirmations.filterNotNull(), if (mask and 16 != 0) false else applied)
}
