/*
 * Opens a WebSocket whose handshake is built by HeaderConfigurator and hands the live session to
 * invokeWithScope. Any failure other than cancellation completes the sink with false and goes to
 * reportErrorFor. Afterwards cleanupSession runs in every case.
 */
package unnamed

import io.ktor.client.plugins.websocket.webSocket
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

internal suspend fun DashScopeTtsClient.connect(
    scope: CoroutineScope,
    sink: CompletableDeferred<Boolean>,
    apiKey: String,
    url: String?,
    token: String?
) {
    try {
        client.webSocket(HeaderConfigurator(url, token, apiKey)) {
            invokeWithScope(sink, this)
        }
    } catch (t: Throwable) {
        when (t) {
            is CancellationException -> throw t
            else -> {
                // The sink stays true if invokeWithScope already completed it before the failure.
                if (!sink.isCompleted) sink.complete(false)
                reportErrorFor(apiKey, t)
            }
        }
    } finally {
        cleanupSession(scope)
    }
}

// Clears the socket only while this connection is still the current one.
private suspend fun DashScopeTtsClient.cleanupSession(scope: CoroutineScope) {
    // This is the same lock invokeWithScope takes when it stores the socket, so the two updates
    // cannot interleave.
    mutex.withLock {
        if (getCallback() === scope) {
            setSocket(null)
            setSessionActive(false)
        }
    }
}
