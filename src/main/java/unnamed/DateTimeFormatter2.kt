package unnamed

/** Formats message times for prompts and recall context. */
interface DateTimeFormatter2 {
    fun format(timestamp: Long): String
}
