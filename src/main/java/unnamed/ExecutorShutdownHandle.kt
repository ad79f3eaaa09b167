/*
 * Disposing calls shutdown on the wrapped executor: tasks already queued still run, and new ones
 * are rejected.
 */
package unnamed

import java.util.concurrent.ExecutorService

internal class ExecutorShutdownHandle(private val service: ExecutorService) : Disposable {
    override fun dispose() = service.shutdown()
}
