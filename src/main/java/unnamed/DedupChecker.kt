package unnamed

/** Tells whether a claimed text repeats a memory the persona already holds. */
object DedupChecker {
    enum class DedupOutcome { NEW, MERGE_INTO }

    data class Result(val outcome: DedupOutcome, val memoryId: String?)

    fun check(text: String, existing: List<Memory>): Result {
        val same = existing.firstOrNull { !it.quarantined && it.content.trim() == text.trim() }
        return if (same != null) Result(DedupOutcome.MERGE_INTO, same.id) else Result(DedupOutcome.NEW, null)
    }
}
