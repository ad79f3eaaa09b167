package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class TextChunkCollector(
    private val lastResponse: Ref.ObjectRef<LlmResponse?>,
    private val lastTime: Ref.LongRef,
    private val request: SendMessageRequest,
    private val pipeline: MessageSender.ChunkPipeline,
    private val accumulated: Ref.ObjectRef<String>,
) : FlowCollector<LlmResponse> {
    override suspend fun emit(value: LlmResponse) {
        // Stored before the throttle check, so even empty chunks become the last response.
        lastResponse.element = value
        // Throttle streaming UI updates to one per 80 ms
        val now = AppClock.now()
        // Empty chunks never update the UI or reset the throttle clock, but the pipeline still
        // receives them.
        if (value.content.isNotEmpty() && (now - lastTime.element) > 80) {
            request.onStreamingUpdate(MessageSender.accumulate(accumulated, TextUtils.normalizeText(value.content)))
            lastTime.element = now
        }
        pipeline.push(MessageSender.accumulate(accumulated, value.content))
        pipeline.sink().emit(MessageSender.accumulate(accumulated, value.content))
    }
}
