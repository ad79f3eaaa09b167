package unnamed

/** One section of the user manual. */
data class ManualSection(val id: String, val title: String, val content: String)
