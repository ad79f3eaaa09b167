package unnamed

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Lets the data reset reach the graph's [ChatVectorMemory]. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ChatEntryPoint {
    fun chatVectorMemory(): ChatVectorMemory
}
