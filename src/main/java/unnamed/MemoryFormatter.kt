package unnamed

/** Formats a persona's key memories as a prompt section. */
object MemoryFormatter {
    /** At most [limit] memories, one line each; blank when there are none. */
    fun format(memories: List<Memory>, limit: Int): String {
        val lines = memories.take(limit).filter { it.content.isNotBlank() }.map { "- ${it.content}" }
        return if (lines.isEmpty()) "" else "## Key Memories\n" + lines.joinToString("\n")
    }
}
