package unnamed

/** A promise the persona made, kept with her goals until it is done. */
data class PromiseEntry(
    override val id: String,
    override val text: String,
    override val dueDay: String,
    val createdAt: Long,
    override val isDone: Boolean,
) : Promise
