package unnamed

/** A promise of the persona as the life simulation reads it (PromiseEntry is the stored one). */
interface Promise {
    val id: String
    val text: String
    val dueDay: String
    val isDone: Boolean
}
