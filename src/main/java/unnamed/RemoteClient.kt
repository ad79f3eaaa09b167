/*
 * Posts a usage-statistics batch as JSON under a bearer key and reduces the outcome to one success
 * flag.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException

/** Uploads usage statistics to the backend's stats endpoint. */
class RemoteClient(private val client: HttpClient = SharedValueHolder.INSTANCE.value) {
    /** True when the backend took the batch. */
    suspend fun send(baseUrl: String, userKey: String, request: SyncRequest): Boolean = try {
        // Trimming and dropping one trailing slash leaves a single slash before api/stats/sync.
        client.post("${baseUrl.trim().removeSuffix("/")}/api/stats/sync") {
            bearerAuth(userKey)
            contentType(ContentType.Application.Json)
            setBody(request)
        }.status.isSuccess()
    } catch (e: CancellationException) {
        // Cancellation is rethrown so a cancelled caller stops instead of getting false; any other
        // error counts as failure.
        throw e
    } catch (e: Exception) {
        false
    }
}
