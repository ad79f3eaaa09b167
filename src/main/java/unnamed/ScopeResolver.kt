package unnamed

/**
 * Finds, in a memory the persona is about to archive, a claim about names between her and the user
 * ("叫我小满", "我叫林夕", "别叫我宝宝"). Such a claim goes through the relationship confirmation path
 * (MemoryWriter.recordScheduled) instead of the memory core.
 */
object ScopeResolver {
    private const val NAME = "([^，。！？、,.!?\\s\"“”「」]{1,12})"
    private val nameBond = Regex("(?:叫我|称呼我|喊我)[\"“「]?$NAME")
    private val identity = Regex("(?:我叫|我的名字是|我名字叫)[\"“「]?$NAME")
    private val negation = Regex("(?:别|不要|不许|不准)(?:再)?(?:叫我|称呼我|喊我)")

    /** The name claim in [content], or null when it makes none. */
    fun extractNameFragment(content: String, type: String): MemoryScope? {
        val bond = nameBond.find(content)
        val match = bond ?: identity.find(content) ?: return null
        val polarity = if (negation.containsMatchIn(content)) PolarityKind.NEGATION else PolarityKind.POSITIVE
        return MemoryScope(
            if (bond != null) ClaimType.NAME_BOND else ClaimType.IDENTITY,
            match.groupValues[1],
            polarity,
            ConfidenceScorer.score(type, true, false),
            content.take(120),
        )
    }
}
