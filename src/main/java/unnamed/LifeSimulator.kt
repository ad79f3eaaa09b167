package unnamed

/** The life runtime holder that LifeSimulatorImpl implements; no caller runs a member on it yet. */
interface LifeSimulator

/** What LifeSimulatorImpl keeps per persona in followUpSchedulers; nothing reads it yet. */
interface FollowUpScheduler

/** What LifeSimulatorImpl keeps per persona in behaviorModes; nothing reads it yet. */
interface BehaviorMode
