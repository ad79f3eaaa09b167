package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Rewraps a SY so that each zt0 is replaced by a transformed one, and later yt0 and At0 events are
 * pointed at that replacement.
 */
class MappedSource(
    source: SY,
    private val timeoutMillis: Long
) : SY {
    /**
     * Keys are the original events. Entries are removed on first use, so each mapping serves one
     * follow-up event.
     */
    private val cache = mutableMapOf<zt0, zt0>() // Map original event to mapped event
    private val events: Flow<RY> = source.a().map { event ->
        when (event) {
            is zt0 -> transform(event).also { mapped ->
                cache[event] = mapped
            } // Cache for later yt0/At0 events
            is yt0 -> cache.remove(event.a())
                ?.let { yt0(it) } ?: event // Refer to the mapped event, if one was cached
            is At0 -> cache.remove(event.a())
                ?.let { At0(it) } ?: event // Same for At0
            else -> event // Pass through other events
        }
    }

    override fun a(): Flow<RY> = events

    private fun transform(event: zt0): zt0 = zt0(Xk0.s(event.a(), timeoutMillis))
}
