package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Forwards each streamed chunk to the request's streaming callback,
 * aborting when a stop has been requested. (ChunkCollector.2 before: an unrelated class under the
 * name of ChunkCollector.kt, the byte-chunk lambda.)
 */
class ReplyChunkCollector(
    private val request: SendMessageRequest,
    private val lastResponse: Ref.ObjectRef<LlmResponse?>,
) : FlowCollector<LlmResponse> {
    override suspend fun emit(value: LlmResponse) {
        // Stop is checked before storing, so a chunk arriving after a stop request is never
        // recorded or shown.
        if (request.shouldStop?.invoke() == true) throw SendMessagePipeline.StopException()
        lastResponse.element = value
        if (value.content.isNotBlank()) {
            request.onStreamingUpdate(TextUtils.cleanText(value.content))
        }
    }
}
