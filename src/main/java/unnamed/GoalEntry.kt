package unnamed

/** One goal of the persona's life state: progress counts up towards target by dueDay. */
data class GoalEntry(
    val id: String,
    val title: String,
    val target: Double,
    val progress: Double,
    val dueDay: String,
    val postponeCount: Int,
) {
    val done: Boolean get() = target > 0.0 && progress >= target
}
