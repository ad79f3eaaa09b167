/*
 * Turns a blocking InputStream into a ByteReadChannel: a GlobalScope writer coroutine on the given
 * context copies bytes through one pooled buffer.
 */
package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.writeFully
import io.ktor.utils.io.pool.ByteArrayPool
import io.ktor.utils.io.pool.ObjectPool
import io.ktor.utils.io.writer
import java.io.InputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

fun InputStream.toByteChannel(
    context: CoroutineContext = Dispatchers.IO,
    pool: ObjectPool<ByteArray> = ByteArrayPool,
): ByteReadChannel = GlobalScope.writer(context, autoFlush = true) {
    val buffer = pool.borrow()
    try {
        while (true) {
            val bytesRead = this@toByteChannel.read(buffer, 0, buffer.size)
            // A negative count means end of stream, and zero-byte reads write nothing.
            if (bytesRead < 0) break
            if (bytesRead != 0) {
                this@writer.channel.writeFully(buffer, 0, bytesRead)
            }
        }
    } catch (e: Throwable) {
        // The channel closes with the cause, so readers see the error.
        this@writer.channel.close(e)
    } finally {
        // Runs on both paths, returning the buffer and closing the stream.
        pool.recycle(buffer)
        this@toByteChannel.close()
    }
}.channel
