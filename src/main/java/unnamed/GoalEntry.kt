package unnamed

/** One goal of the persona's life state: progress counts up towards target by dueDay. */
data class GoalEntry(
    override val id: String,
    override val title: String,
    override val target: Double,
    val progress: Double,
    override val dueDay: String,
    override val postponeCount: Int,
) : Goal {
    val done: Boolean get() = target > 0.0 && progress >= target
    override val current: Double get() = progress
    override val isDone: Boolean get() = done
    /** The due day under the life secretary's name. */
    val deadline: String get() = dueDay
}
