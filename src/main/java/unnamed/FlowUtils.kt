/*
 * Wraps a flow of nullable values so collectors receive only its non-null elements, in their
 * original order.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun <T : Any> Flow<T?>.discardElements(): Flow<T> = object : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        this@discardElements.collect { value ->
            if (value != null) {
                collector.emit(value)
            }
        }
    }
}
