/*
 * Drives one connected session. It records the session as current, signals waiters, and forwards
 * every incoming frame. Once the stream ends, it turns two close codes into error callbacks.
 */
package unnamed

import kotlin.time.TimeSource
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.withLock

/**
 * Extension function to handle WebSocket session invocation.
 */
internal suspend fun DashScopeTtsClient.invokeWithScope(sink: CompletableDeferred<Boolean>, session: DefaultClientWebSocketSession) {
    // Updating the socket, the flag and the retry count under one lock keeps cleanupSession from
    // seeing them half set.
    mutex.withLock {
        setSocket(session)
        setSessionActive(true)
        setRetryCount(0)
    }
    setRunTaskState(TimeSource.Monotonic.markNow())
    // Completes only after the socket is stored, so waiters find it ready.
    sink.complete(true)
    for (frame in session.incoming) {
        setRunTaskState(TimeSource.Monotonic.markNow())
        invokeTextMessage(frame)
    }
    // The loop ends when the channel closes, and closeReason may then be null.
    val closeReason = session.closeReason.await()
    val code = closeReason?.code?.toInt()
    val reason = closeReason?.message
    // Codes 402 and 4403 report the server message, or a fixed fallback if it is blank or missing.
    // Other codes stay silent.
    when (code) {
        402 -> errorCallback?.invoke(reason?.takeIf { it.isNotBlank() } ?: "\u79ef\u5206\u4e0d\u8db3")
        4403 -> errorCallback?.invoke(reason?.takeIf { it.isNotBlank() } ?: "\u97f3\u8272\u4e0d\u53ef\u7528")
    }
}
