package unnamed

/**
 * Copies up to [limit] bytes from [this] to [dst] and returns the number copied.
 * Uses the direct path when both channels support it.
 */
internal suspend fun ByteReadChannel.copyToChecked(dst: ByteWriteChannel, limit: Long): Long {
    require(this !== dst)

    if (limit == 0L) return 0L

    if (this is kj && dst is kj) {
        return dst.S(this, limit, null)
    }

    return copyLoop(this, dst, limit)
}

/** Copies through a pooled buffer; on failure closes [dst] with the cause and rethrows. */
private suspend fun copyLoop(from: ByteReadChannel, dst: ByteWriteChannel, limit: Long): Long {
    var copied = 0L
    val buffer = ChunkBuffer.Pool.borrow()

    var autoFlush = !dst.i()

    try {
        while (copied != limit) {
            // Caps each read at the remaining limit, e.g. capacity 4096, limit 10000, 8192 copied
            // gives 1808.
            buffer.resetForWrite(minOf(buffer.f().toLong(), limit - copied).toInt())
            val count = from.readAvailable(buffer)
            if (count == -1) break

            dst.writeFully(buffer)

            copied += count

            // Flushes only when the source has nothing buffered, so dst sees data before the next
            // read suspends.
            if (autoFlush && from.availableForRead == 0) {
                dst.flush()
            }
        }
    } catch (t: Throwable) {
        // Closing dst with the cause passes the failure to its reader.
        dst.close(t)
        throw t
    } finally {
        buffer.release(ChunkBuffer.Pool)
    }
    return copied
}
