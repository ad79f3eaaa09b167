package unnamed

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/** Objects handed to native code as a number: insert gives the number, remove takes the object back. */
class HandleMap {
    private val map = ConcurrentHashMap<Long, Any>()
    private val counter = AtomicLong(0L)

    fun insert(obj: Any): Long = counter.incrementAndGet().also { map[it] = obj }

    fun remove(handle: Long): Any? = map.remove(handle)
}
