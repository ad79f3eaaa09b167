package unnamed

/**
 * The persona's scheduled-task store as the life runtime sees it. The graph builds it as
 * [SchedulerStore] and hands it to [DailyPlanner] and, through [TaskScheduler.from], to the
 * [SchedulerService]; no caller runs a member on it yet.
 */
interface Scheduler

/** The graph's [Scheduler]: a store of scheduled tasks kept in the database through [SkillDao]. */
class SchedulerStore(val skillDao: SkillDao) : Scheduler

/** The task scheduler that [SchedulerService] runs, made from the task store by [from]. */
class TaskScheduler(val store: Scheduler) {
    companion object {
        fun from(store: Scheduler): TaskScheduler = TaskScheduler(store)
    }
}
