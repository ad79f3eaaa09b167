package unnamed

/**
 * Compares the relationship words of the week's messages with the persona's recorded stage: the
 * stage word used most often (the persona's "self token") drifts when it is not the recorded one.
 */
object NarrativeDriftChecker {
    data class DriftResult(val isDrift: Boolean, val selfToken: String?, val detail: String)

    fun checkDrift(messages: List<String>, currentStage: String): DriftResult {
        val counts = RelationActionResolver.relationKeywords.map { it.toString() }
            .associateWith { word -> messages.count { it.contains(word) } }
            .filterValues { it > 0 }
        val selfToken = counts.maxByOrNull { it.value }?.key
        val isDrift = selfToken != null && selfToken != currentStage
        return DriftResult(isDrift, selfToken, "」${counts[selfToken] ?: 0} 次，记录的关系阶段为 ")
    }
}
