package unnamed

/** A relationship action that MemoryWriter hands to RelationActionResolver. */
sealed class RecordRequest {
    abstract val personaId: String
    abstract val timestamp: Long

    /** The user confirms the pending confirmation [imprintId]. */
    data class ConfirmAction(
        override val personaId: String,
        override val timestamp: Long,
        val imprintId: String,
        val changeReason: ChangeReason,
        val assertValue: Long? = null,
    ) : RecordRequest() {
        val confirmationId: String get() = imprintId
        val confirmedBy: ChangeReason get() = changeReason
        val note: Long get() = timestamp
    }

    /** The user declines the confirmation [originalId]; [corrected] is the declined value. */
    data class DeclineAction(
        override val personaId: String,
        override val timestamp: Long,
        val originalId: String,
        val corrected: String,
    ) : RecordRequest() {
        val confirmationId: String get() = originalId
        val targetValue: String get() = corrected
        val reason: Long get() = timestamp
    }

    /** The user takes back every relation whose value is [memoryId]. */
    data class ReconcileAction(
        override val personaId: String,
        override val timestamp: Long,
        val memoryId: String,
    ) : RecordRequest() {
        val targetValue: String get() = memoryId
        val note: Long get() = timestamp
    }

    /** A claim ([scope]) asserted for [key] with the value [canonical]. */
    data class AssertAction(
        override val personaId: String,
        override val timestamp: Long,
        val scope: MemoryScope,
        val key: String,
        val canonical: String,
        val supersedeAfter: Long? = null,
    ) : RecordRequest() {
        val sourceId: String get() = key
        val sourceText: String get() = canonical
    }
}
