package unnamed

/** What a relationship action does to the memories, beside the state and the confirmations. */
sealed class ConfirmationResult {
    /** Nothing to write. */
    object Empty : ConfirmationResult()

    /** An unconfirmed claim, kept out of the memories. */
    data class Quarantine(val memory: ExtractedMemory) : ConfirmationResult()

    /** A confirmed stage: [memory] is stored and the memories [imprintIds] that claimed it are linked to it. */
    data class StageUpgrade(val memory: ExtractedMemory, val imprintIds: List<String>) : ConfirmationResult()

    /** A declined or reconciled [value]: the memories that claimed it are merged. */
    data class RelationChange(val value: String, val memories: List<String>) : ConfirmationResult()
}
