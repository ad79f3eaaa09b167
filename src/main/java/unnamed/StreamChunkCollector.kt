/*
 * Handles each chunk of a streamed reply in a fixed order: stop check, circuit check, first-chunk
 * latency, keyword scan, throttled UI update, then the chunk pipeline. The Ref fields are shared
 * with the code that built the collector, so flags and the last response set here outlive it. A
 * chunk that triggers a stop or a rejection never reaches lastResponse or the pipeline.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class StreamChunkCollector(
    private val request: SendMessageRequest,
    private val stopped: Ref.BooleanRef,
    private val firstChunk: Ref.BooleanRef,
    private val startTime: Long,
    private val rejected: Ref.BooleanRef,
    private val sender: SendMessagePipeline,
    private val lastTime: Ref.LongRef,
    private val lastResponse: Ref.ObjectRef<LlmResponse?>,
    private val pipeline: SendMessagePipeline.ChunkPipeline,
) : FlowCollector<LlmResponse> {
    override suspend fun emit(value: LlmResponse) {
        if (request.shouldStop?.invoke() == true) {
            // stopped is set only on this path; a rejection throws the same StopException but
            // leaves stopped false.
            stopped.element = true
            AppLogger.debug("云端折叠", "user stop requested, aborting stream")
            throw SendMessagePipeline.StopException()
        }
        if (value.finishReason == "circuit_open") {
            // A finishReason of "circuit_open" ends collection with CircuitOpenException instead
            // of treating the chunk as content.
            throw LlmGateway.CircuitOpenException()
        }
        if (!firstChunk.element && value.content.isNotEmpty()) {
            // Latency is recorded once, at the first non-empty chunk, measured from startTime.
            firstChunk.element = true
            AnalyticsTracker2.recordFirstChunkLatency(
                WallClock.now() - startTime,
            )
        }

        // 云端回复的流式检查
        if (!rejected.element) {
            // After one rejection no further chunks are scanned; any non-null scan result counts
            // as a rejection.
            val replyGuard = sender.keywordSafetyScanner.scan(value.content, request.safetyIntensity)
            if (replyGuard != null) {
                rejected.element = true
                // A missing rejection string shows an empty string; streaming state is switched
                // off before the stop is thrown.
                request.onStreamingUpdate(sender.stringProvider.getString("chat_content_rejected") ?: "")
                request.onStreamingState(false)
                throw SendMessagePipeline.StopException()
            }
        }

        // Throttle streaming UI updates to one per 80 ms
        val now = WallClock.now()
        // Strictly over 80 ms: with lastTime at 1000, a chunk at 1080 is skipped and one at 1081
        // is shown; skipped chunks still go to the pipeline below.
        if (now - lastTime.element > 80) {
            request.onStreamingUpdate(TextUtils.cleanText(value.content))
            lastTime.element = now
        }
        // lastResponse holds the newest chunk even when its UI update was throttled.
        lastResponse.element = value
        pipeline.push(value.content)
        pipeline.sink().emit(value.content)
    }
}
