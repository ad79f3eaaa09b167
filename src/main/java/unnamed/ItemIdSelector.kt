package unnamed

// Global singleton for item ID selection
object ItemIdSelector : (Memory) -> String {
    /**
     * Compose rejects duplicate keys, so ids must be unique among results.
     */
    override fun invoke(item: Memory): String = item.id
}
