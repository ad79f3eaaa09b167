package unnamed

import java.util.concurrent.ConcurrentHashMap

// Attribute store that is safe for concurrent use; under contention the value stored first wins.
internal class ConcurrentAttributes : le() {

    private val store = ConcurrentHashMap<AttributeKey<*>, Any>()

    /**
     * Under contention block may run on several threads; only the first stored result is kept and
     * returned.
     */
    override fun <T : Any> computeIfAbsent(key: AttributeKey<T>, block: () -> T): T {
        @Suppress("UNCHECKED_CAST")
        (map[key] as T?)?.let { return it }
        val computed = block()
        @Suppress("UNCHECKED_CAST")
        val previous = map.putIfAbsent(key, computed) as T?
        return previous ?: computed
    }

    override val map: ConcurrentHashMap<AttributeKey<*>, Any> get() = store
}
