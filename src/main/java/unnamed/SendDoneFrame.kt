/*
 * Closes the session normally, with the close reason "done".
 */
package unnamed

import io.ktor.websocket.CloseReason
import io.ktor.websocket.WebSocketSession
import io.ktor.websocket.close

suspend fun sendDoneFrame(session: WebSocketSession) {
    CloseReason(CloseReason.Codes.NORMAL, "done")
        .let { session.close(it) }
}
