package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * A lambda that collects non-empty chunks into a list and flags that data arrived.
 */
internal class ChunkCollector(
    private val list: MutableList<ByteArray>,
    private val ref: Ref.BooleanRef
) : Lambda<Unit>(2), Function2<ByteArray, Boolean, Unit> {
    /**
     * Empty chunks are skipped and leave the flag unchanged; finished is ignored.
     */
    override fun invoke(chunk: ByteArray, finished: Boolean) {
        if (chunk.size != 0) {
            list.add(chunk)
            ref.element = true
        }
    }
}
