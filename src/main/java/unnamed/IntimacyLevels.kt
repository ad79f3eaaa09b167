package unnamed

/** The bands of a persona's intimacy score that the persona card shows, each with its range. */
object IntimacyLevels {
    enum class Level(val min: Int, val max: Int, val label: String) {
        ACQUAINTED(0, 100, "初识"),
        FAMILIAR(100, 300, "熟悉"),
        CLOSE(300, 600, "亲近"),
        INTIMATE(600, 1000, "知心"),
        SOULMATE(1000, 2000, "挚爱");

        companion object {
            /** The highest band whose minimum the score reaches; negative scores fall in the first. */
            @JvmStatic
            fun of(score: Int): Level = entries.lastOrNull { score >= it.min } ?: ACQUAINTED
        }
    }
}
