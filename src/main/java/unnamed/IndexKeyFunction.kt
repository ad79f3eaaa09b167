package unnamed

// Global singleton for index-based key selection
object IndexKeyFunction : (Int) -> Any {
    /**
     * Position as key is unique, but item state follows the position rather than the entry.
     */
    override fun invoke(index: Int): Any = index
}
