package unnamed

/**
 * What the metered features cost in credit points. A call is let through when the balance covers
 * its estimate; the estimate grows with the text sent and the images attached.
 */
object CreditPolicy {
    /** Points per started block of [CHARS_PER_POINT] characters. */
    const val CHARS_PER_POINT = 1000

    /** Points per attached image. */
    const val POINTS_PER_IMAGE = 2

    /** Points per started block of [TOKENS_PER_POINT] LLM tokens. */
    const val TOKENS_PER_POINT = 1000

    enum class Feature {
        CHAT,
        GROUP_CHAT,
        DIARY,
        MBTI,
        FORTUNE,
        WEEKLY_REPORT,
        WEB_SEARCH,
        LLM_ASSIST,
        SAFETY;

        companion object {
            /** The estimate for a call sending [textChars] characters and [images] images: at least 1. */
            fun estimate(textChars: Int, images: Int): Int =
                1 + textChars / CHARS_PER_POINT + images * POINTS_PER_IMAGE

            /** The estimate for checking or sending [text]. */
            fun estimateText(text: String): Int = estimate(text.length, 0)

            /** The points an LLM call of [totalTokens] tokens costs. */
            fun forTokens(totalTokens: Int): Int =
                if (totalTokens <= 0) 0 else (totalTokens + TOKENS_PER_POINT - 1) / TOKENS_PER_POINT
        }
    }
}
