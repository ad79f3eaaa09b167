package unnamed

/** A heap ordered by [comparator]: [peek] and [poll] give the least element. */
class PriorityHeap<T>(comparator: Comparator<in T>) {
    private val queue = java.util.PriorityQueue(comparator)

    fun add(item: T) {
        queue.add(item)
    }

    fun isNotEmpty(): Boolean = queue.isNotEmpty()

    fun poll(): T? = queue.poll()

    fun peek(): T? = queue.peek()

    fun size(): Int = queue.size

    /** Drops the top element and adds [item]. */
    fun replaceTop(item: T) {
        queue.poll()
        queue.add(item)
    }

    fun toList(): List<T> = queue.toList()
}
