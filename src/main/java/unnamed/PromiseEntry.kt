package unnamed

/** A promise the persona made, kept with her goals until it is done. */
data class PromiseEntry(
    val id: String,
    val text: String,
    val dueDay: String,
    val createdAt: Long,
    val isDone: Boolean,
)
