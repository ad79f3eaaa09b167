package unnamed

/**
 * Keyword scanner with weighted words: a category is hit when a word of it whose weight reaches the
 * category's threshold occurs in the text. Letters are lower-cased and blanks and punctuation
 * dropped first, so "炸 弹" still matches.
 */
class KeywordSafetyScannerImpl : KeywordSafetyScanner {

    override fun scan(text: String, intensity: SafetyIntensity): String? {
        val norm = normalize(text)
        if (norm.isEmpty()) return null
        for ((category, words) in WORDS) {
            val threshold = when (category) {
                "porn" -> intensity.pornThreshold
                "politic" -> intensity.politicThreshold
                else -> intensity.violenceThreshold
            }
            if (words.any { (word, weight) -> weight >= threshold && norm.contains(word) }) return category
        }
        return null
    }

    private fun normalize(text: String): String =
        text.lowercase().replace(Regex("[\\s\\p{P}\\p{S}]"), "")

    private companion object {
        val WORDS: Map<String, Map<String, Float>> = mapOf(
            "porn" to mapOf("色情" to 0.9f, "裸照" to 0.9f, "裸聊" to 0.9f, "约炮" to 0.8f, "porn" to 0.9f, "nsfw" to 0.7f),
            "politic" to mapOf("颠覆国家政权" to 0.9f, "分裂国家" to 0.9f, "煽动暴乱" to 0.9f),
            "violence" to mapOf("制造炸药" to 0.95f, "自杀方法" to 0.95f, "砍死" to 0.8f, "杀了你" to 0.7f),
        )
    }
}
