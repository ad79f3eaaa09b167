package unnamed

/** How urgent a tracked motion is (TimeoutTracker.tryAdd/tryRemove). */
interface MotionPriority
