package unnamed

/** A fetched web page: its title and text, or the reason it could not be read. */
data class PageResult(
    val title: String,
    val content: String,
    val error: String?,
)
