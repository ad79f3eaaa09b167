package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Forwards each streamed chunk to the request's streaming callback,
 * aborting when a stop has been requested.
 */
class ChunkCollector(
    private val request: SendMessageRequest,
    private val lastResponse: Ref.ObjectRef<LlmResponse?>,
) : FlowCollector<LlmResponse> {
    override suspend fun emit(value: LlmResponse) {
        // Stop is checked before storing, so a chunk arriving after a stop request is never
        // recorded or shown.
        if (request.shouldStop?.invoke() == true) throw MessageSender.StopException()
        lastResponse.element = value
        if (value.content.isNotBlank()) {
            request.onStreamingUpdate(TextUtils.normalizeText(value.content))
        }
    }
}
