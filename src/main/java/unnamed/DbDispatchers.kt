/*
 * Wraps a Room database's query and transaction executors as coroutine dispatchers, caching each
 * under its own key in backingFieldMap so repeated calls return the same dispatcher.
 */
package unnamed

import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

fun RoomDatabase.getQueryDispatcher(): CoroutineDispatcher {
    val key = "QueryDispatcher"
    return backingFieldMap.getOrPut(key) {
        queryExecutor.asCoroutineDispatcher()
    } as CoroutineDispatcher
}

fun RoomDatabase.getTransactionDispatcher(): CoroutineDispatcher {
    val key = "TransactionDispatcher"
    return backingFieldMap.getOrPut(key) {
        transactionExecutor.asCoroutineDispatcher()
    } as CoroutineDispatcher
}
