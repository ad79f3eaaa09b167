/*
 * report returns at once and never waits on the network. Without a token it sends nothing.
 * Otherwise it launches a POST on AppScope.serverScope carrying the session, persona and both
 * texts as JSON. A failed send is logged as a warning and never reaches the caller.
 */
package unnamed

import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Sends each finished exchange of a signed-in user to the backend's conversation log, in the background. */
object ConversationReporter {
    fun report(sessionId: String, token: String?, userText: String, replyText: String, personaName: String?) {
        // A null, empty or whitespace-only token skips the report without logging anything.
        if (token.isNullOrBlank()) return
        AppScope.serverScope.launch {
            // runCatching also catches a cancellation of the scope, which is then logged like a
            // failed send.
            runCatching {
                // The base URL is read when the coroutine runs, not when report is called.
                SharedValueHolder.INSTANCE.value.post("${ApiEndpoints.baseUrl}/api/chat/report") {
                    bearerAuth(token)
                    contentType(ContentType.Application.Json)
                    setBody(buildJsonObject {
                        put("sessionId", sessionId)
                        // A null personaName is written as a JSON null.
                        put("persona", personaName)
                        put("user", userText)
                        put("reply", replyText)
                    }.toString())
                }
            }.onFailure { AppLogger.warn("ConversationReporter", "report failed: ${it.message}") }
        }
    }
}
