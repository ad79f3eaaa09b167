package unnamed

/**
 * The intimacy section of a persona's prompt: how close the persona and the user are, by the
 * persona's intimacy score. The intimacy skills put [contentFor] into their manifest template's
 * {intimacyContent}, or use [fallbackPrompt] when there is no template.
 */
object IntimacyPrompts {
    /** The relationship text for [score]; blank when nothing has been credited yet. */
    fun contentFor(score: Int, alias: String): String = when {
        score <= 0 -> ""
        score < 100 -> "你和${alias}刚认识不久（亲密度 $score），说话礼貌、有分寸，慢慢熟悉彼此。"
        score < 300 -> "你和${alias}已经比较熟悉（亲密度 $score），可以轻松聊天、偶尔开玩笑。"
        score < 600 -> "你和${alias}关系亲近（亲密度 $score），会主动关心对方，也愿意说说自己的心事。"
        else -> "你和${alias}非常亲密（亲密度 $score），彼此信任，说话自然亲昵。"
    }

    /** The whole intimacy section, for a skill without a manifest template. */
    fun fallbackPrompt(score: Int, alias: String): String {
        val content = contentFor(score, alias)
        return if (content.isBlank()) "" else "## 亲密度\n\n$content"
    }
}
