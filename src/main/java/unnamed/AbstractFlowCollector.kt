package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Base [Flow] that runs [collectImpl] with the downstream collector wrapped in a [QC0]
 * and releases that wrapper once collection has finished or failed.
 */
public abstract class AbstractFlowCollector<T> protected constructor() : Flow<T> {
    public abstract suspend fun collectImpl(collector: FlowCollector<T>)

    final override suspend fun collect(collector: FlowCollector<T>) {
        // The wrapper is given the collecting coroutine's own context.
        val safeCollector = QC0(collector, coroutineContext)
        try {
            collectImpl(safeCollector)
        } finally {
            // This runs in finally, so the wrapper is also released when collection throws or is
            // cancelled.
            safeCollector.releaseIntercepted()
        }
    }
}
