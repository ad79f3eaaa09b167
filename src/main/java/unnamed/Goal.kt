package unnamed

/** A goal of the persona as the life simulation reads it (GoalEntry is the stored one). */
interface Goal {
    val id: String
    val title: String
    val target: Double
    val current: Double
    val dueDay: String
    val postponeCount: Int
    val isDone: Boolean
}
