package unnamed

/** A promise the persona made, kept with her goals until it is done. */
data class PromiseEntry(
    override val id: String,
    override val text: String,
    override val dueDay: String,
    val createdAt: Long,
    override val isDone: Boolean,
) : Promise {
    // The life secretary's names for whether it is kept, what was promised and by when.
    val isFulfilled: Boolean get() = isDone
    val content: String get() = text
    val dueDate: String get() = dueDay
}
