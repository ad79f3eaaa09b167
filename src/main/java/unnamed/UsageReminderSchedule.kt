package unnamed

/**
 * Continuous-use milestones for the care reminder: a session ends after [BREAK_MS] without
 * activity; each full [STEP_HOURS] hours of one session is reported once.
 */
object UsageReminderSchedule {
    private const val BREAK_MS = 30 * 60 * 1000L
    private const val STEP_HOURS = 2
    private var sessionStart = 0L
    private var lastActivity = 0L
    private var lastReported = 0

    /** The hours reached at [now] when a new milestone is crossed, else null. */
    @Synchronized
    fun milestoneAt(now: Long): Int? {
        if (lastActivity == 0L || now - lastActivity > BREAK_MS) {
            sessionStart = now
            lastReported = 0
        }
        lastActivity = now
        val hours = ((now - sessionStart) / 3_600_000L).toInt()
        val milestone = hours - hours % STEP_HOURS
        if (milestone < STEP_HOURS || milestone <= lastReported) return null
        lastReported = milestone
        return milestone
    }
}
