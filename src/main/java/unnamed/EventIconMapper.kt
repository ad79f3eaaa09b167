/*
 * Prefixes a TrendingItem's title with an emoji chosen by its kind, and falls back to a pin for
 * any other kind.
 */
package unnamed

object EventIconMapper : (TrendingItem) -> CharSequence {
    /**
     * For example, a CONCERT item titled "Jazz" yields "🎵Jazz", with no space between emoji and
     * title.
     */
    override fun invoke(e: TrendingItem) = when (e.kind) {
        TrendingCategory.LOCAL_HOT -> "🔥${e.title}"
        TrendingCategory.EXHIBITION -> "🎨${e.title}"
        TrendingCategory.CONCERT -> "🎵${e.title}"
        TrendingCategory.DRAMA -> "🎭${e.title}"
        TrendingCategory.MARKET -> "🏮${e.title}"
        TrendingCategory.NEW_STORE -> "🆕${e.title}"
        else -> "📌${e.title}"
    }
}
