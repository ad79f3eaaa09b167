/*
 * Collects a text reply without stop, circuit or safety checks. Every chunk becomes lastResponse,
 * and it passes through SendMessagePipeline.accumulate with the shared accumulated reference
 * before reaching the UI or the pipeline.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class TextChunkCollector(
    private val lastResponse: Ref.ObjectRef<LlmResponse?>,
    private val lastTime: Ref.LongRef,
    private val request: SendMessageRequest,
    private val pipeline: SendMessagePipeline.ChunkPipeline,
    private val accumulated: Ref.ObjectRef<String>,
) : FlowCollector<LlmResponse> {
    override suspend fun emit(value: LlmResponse) {
        // lastResponse is set first, so it reflects every chunk, including empty ones.
        lastResponse.element = value
        // Throttle streaming UI updates to one per 80 ms
        val now = WallClock.now()
        // Empty chunks never update the UI, and an update needs more than 80 ms since the last: a
        // gap of 81 ms passes, 80 does not.
        if (value.content.isNotEmpty() && (now - lastTime.element) > 80) {
            // The UI gets accumulate's result for the cleaned chunk, while the pipeline gets
            // results for the raw chunk.
            request.onStreamingUpdate(SendMessagePipeline.accumulate(accumulated, TextUtils.cleanText(value.content)))
            lastTime.element = now
        }
        // accumulate runs twice per chunk here plus once more when the UI was updated, each time
        // with the same accumulated reference.
        pipeline.push(SendMessagePipeline.accumulate(accumulated, value.content))
        pipeline.sink().emit(SendMessagePipeline.accumulate(accumulated, value.content))
    }
}
