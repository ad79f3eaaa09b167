package unnamed

// Global singleton for null content type selection
object NullKeySelector : (Memory) -> Nothing? {
    /**
     * Null content type puts every memory card in one reuse pool.
     */
    override fun invoke(item: Memory): Nothing? = null
}
