package unnamed

import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/** Builds the app's shared Ktor client: JSON bodies both ways, and per-request timeouts. */
object HttpClientFactory {
    @JvmStatic
    fun create(): HttpClient = HttpClient(OkHttp) {
        install(ContentNegotiation) {
            json(Json { ignoreUnknownKeys = true; isLenient = true; explicitNulls = false })
        }
        // The speech clients (DashScopeAsrClient, SpeechSynthesizerImpl) open WebSockets on this client.
        install(WebSockets)
        install(HttpTimeout) {
            requestTimeoutMillis = 150_000L
            connectTimeoutMillis = 30_000L
        }
    }
}
