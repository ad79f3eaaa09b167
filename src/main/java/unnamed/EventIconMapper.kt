package unnamed

object EventIconMapper : (EventItem) -> CharSequence {
    /**
     * Each listed kind gets its own emoji prefix; any other kind falls back to 📌.
     */
    override fun invoke(e: EventItem) = when (e.kind) {
        EventKind.LOCAL_HOT -> "🔥${e.text}"
        EventKind.EXHIBITION -> "🎨${e.text}"
        EventKind.CONCERT -> "🎵${e.text}"
        EventKind.DRAMA -> "🎭${e.text}"
        EventKind.MARKET -> "🏮${e.text}"
        EventKind.NEW_STORE -> "🆕${e.text}"
        else -> "📌${e.text}"
    }
}
