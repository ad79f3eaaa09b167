/*
 * Emits a single START command the first time the subscriber count turns positive, and nothing
 * else.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

class SharingStartedLazily : SharingStarted {
    override fun command(counts: StateFlow<Int>): Flow<SharingCommand> = flow {
        var started = false
        counts.collect { count: Int ->
            if (count > 0 && !started) {
                // Never cleared, so later rises in the count emit nothing.
                started = true
                emit(SharingCommand.START)
            }
        }
    }

    override fun toString(): String = "SharingStarted.Lazily"
}
