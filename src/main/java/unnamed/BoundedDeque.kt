package unnamed

/**
 * A deque sized for at most [capacity] entries, oldest first; the simulator drops the oldest entry
 * before adding one to a full deque (memories 48, recent actions 12).
 */
class BoundedDeque(val capacity: Int) : java.util.ArrayDeque<Any>(capacity)
