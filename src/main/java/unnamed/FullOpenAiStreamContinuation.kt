/*
 * Reads a streamed chat-completion HTTP response and turns it into a flow of cumulative
 * LlmResponse snapshots. Failed statuses are mapped first: 429 and 401 get their own exceptions,
 * and so do 403 with age_required and 402 with insufficient_credit, each after firing a signal;
 * any other failure throws a plain Exception. On success, each "data: " line is parsed as JSON,
 * and its content, reasoning and tool-call fragments are appended to shared builders. After any
 * chunk that added something, a snapshot of everything so far is emitted. When the stream ends, a
 * final response with the last non-empty finish reason may be emitted, and it is always passed to
 * the gateway's usage persistence.
 */
package unnamed

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.utils.io.readUTF8Line
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal class FullOpenAiStreamContinuation(
    private val gateway: LlmGatewayImpl,
    private val collector: FlowCollector<LlmResponse>,
    private val config: AgentConfig,
) {
    suspend operator fun invoke(response: HttpResponse) {
        gateway.logger.info("Xingang-Gateway", "streamFullOpenAi response status=${response.status}")
        if (!response.status.isSuccess()) {
            // The body is read as text only on failure, and its first 200 characters go into the
            // log and the exception message.
            val body = response.bodyAsText()
            gateway.logger.error("Xingang-Gateway", "streamFull HTTP ${response.status}: ${body.take(200)}", null)
            if (response.status == HttpStatusCode.TooManyRequests) {
                throw LlmGatewayImpl.RateLimitException("HTTP 429: ${body.take(200)}")
            }
            // A 403 without age_required, or a 402 without insufficient_credit, falls through to
            // the generic Exception below.
            if (response.status == HttpStatusCode.Forbidden && body.contains("age_required")) {
                AgeVerificationSignal.trigger()
                throw LlmGatewayImpl.AgeRequiredException("HTTP 403: age_required")
            }
            if (response.status == HttpStatusCode.Unauthorized) {
                throw LlmGatewayImpl.UnauthorizedException("HTTP 401: ${body.take(200)}")
            }
            if (response.status == HttpStatusCode.PaymentRequired && body.contains("insufficient_credit")) {
                CreditExhaustedSignal.trigger()
                throw LlmGatewayImpl.InsufficientCreditException("HTTP 402: insufficient_credit")
            }
            throw Exception("HTTP ${response.status}: ${body.take(200)}")
        }

        // Time to first chunk is measured from here, once the status has been accepted, not from
        // when the request was sent.
        val startLocal = gateway.nowMs()
        val fullContent = StringBuilder()
        val fullReasoning = StringBuilder()
        // Fragments of one tool call are spread over many chunks and are keyed by their stream
        // index; mutableMapOf keeps first-seen order, so calls come out in the order they started.
        val toolCallBuilders = mutableMapOf<Int, LlmGatewayImpl.ToolCallDraft>()
        // Holds the last non-empty finish_reason seen in any chunk, and is used only for the final
        // response.
        var finishReason: String? = null
        var lineCount = 0
        var firstChunkReceived = false
        val channel = response.bodyAsChannel()
        // readUTF8Line returns null when the channel is exhausted, which ends the loop even
        // without a [DONE] line.
        var line = channel.readUTF8Line()
        while (line != null) {
            lineCount++
            // Only server-sent event lines with a "data: " prefix carry a chunk.
            if (line.startsWith("data: ")) {
                // Drops the six-character prefix, so "data: {...}" yields "{...}".
                val data = line.substring(6)
                // The [DONE] sentinel stops reading, and any later lines are ignored.
                if (data == "[DONE]") {
                    break
                }
                // Stays null unless the chunk adds content, reasoning or tool calls, so chunks
                // that carry only a finish_reason emit nothing.
                var snapshot: LlmResponse? = null
                try {
                    val json = gateway.json.parseToJsonElement(data).jsonObject
                    val choices = json["choices"]?.jsonArray
                    // Only the first choice is read; any others in the chunk are ignored.
                    val choice = choices?.firstOrNull()?.jsonObject
                    val delta =
                        choice?.get("delta")?.jsonObject
                    val fr = choice?.get("finish_reason")
                    if (fr != null) {
                        // A JSON null gives a null content here, and it is skipped along with the
                        // empty string, so an earlier reason is never cleared.
                        val v = fr.jsonPrimitive.contentOrNull
                        if (!v.isNullOrEmpty()) {
                            finishReason = v
                        }
                    }
                    val contentChunk =
                        delta?.get("content")?.let { if (it is JsonNull) null else it.jsonPrimitive.contentOrNull } ?: ""
                    if (contentChunk.isNotEmpty()) {
                        fullContent.append(contentChunk)
                    }
                    val reasoningChunk =
                        delta?.get("reasoning_content")?.let { if (it is JsonNull) null else it.jsonPrimitive.contentOrNull } ?: ""
                    if (reasoningChunk.isNotEmpty()) {
                        fullReasoning.append(reasoningChunk)
                    }
                    val toolCallsDelta = delta?.get("tool_calls")?.jsonArray
                    val hasToolCalls = !toolCallsDelta.isNullOrEmpty()
                    if (hasToolCalls) {
                        for (el in toolCallsDelta!!) {
                            val obj = el.jsonObject
                            // The index is read as a string parsed to an int, then as a numeric
                            // primitive, and falls back to 0; a fragment without an index is
                            // therefore merged into draft 0.
                            val index = obj["index"]?.jsonPrimitive?.contentOrNull?.toIntOrNull()
                                ?: obj["index"]?.jsonPrimitive?.intOrNull
                                ?: 0
                            val builder = toolCallBuilders.getOrPut(index) { LlmGatewayImpl.ToolCallDraft() }
                            obj["id"]?.let {
                                if (it !is JsonNull) {
                                    // The id, type and name are overwritten whenever a non-null
                                    // value arrives, and keep their earlier value otherwise.
                                    builder.id = it.jsonPrimitive.contentOrNull ?: builder.id
                                }
                            }
                            obj["type"]?.let {
                                if (it !is JsonNull) {
                                    builder.type = it.jsonPrimitive.contentOrNull ?: builder.type
                                }
                            }
                            val func =
                                obj["function"]?.jsonObject
                            if (func != null) {
                                func["name"]?.let {
                                    if (it !is JsonNull) {
                                        builder.name = it.jsonPrimitive.contentOrNull ?: builder.name
                                    }
                                }
                                func["arguments"]?.let {
                                    if (it !is JsonNull) {
                                        // Arguments arrive as string pieces and are concatenated:
                                        // "{\"a\"" then ":1}" gives "{\"a\":1}".
                                        builder.arguments.append(it.jsonPrimitive.contentOrNull ?: "")
                                    }
                                }
                            }
                        }
                    }
                    if (contentChunk.isNotEmpty() || reasoningChunk.isNotEmpty() || hasToolCalls) {
                        if (!firstChunkReceived) {
                            firstChunkReceived = true
                            gateway.logger.info("Xingang-Gateway", "[PERF] First chunk TTFT: ${gateway.nowMs() - startLocal}ms")
                        }
                        // The snapshot's finish reason is this chunk's raw value, not the tracked
                        // finishReason, and the three usage numbers are zero.
                        snapshot = (
                            LlmResponse(
                                fullContent.toString(),
                                fullReasoning.toString(),
                                toolCallBuilders.values.map {
                                    // Every snapshot rebuilds the full tool-call list, and
                                    // arguments may still be incomplete JSON mid-stream.
                                    ToolCall(it.id, it.type, ToolFunction(it.name, it.arguments.toString()))
                                },
                                choice?.get("finish_reason")?.jsonPrimitive?.contentOrNull,
                                0, 0, 0,
                            )
                        )
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that coroutine cancellation is not swallowed as
                    // a parse error.
                    throw e
                } catch (e: Throwable) {
                    // Malformed JSON or an unexpected shape is logged and that line is skipped;
                    // reading continues with the next line.
                    gateway.logger.warn("Xingang-Gateway", "SSE parse error: ${e.message}")
                }
                // Emitted outside the try: a collector's exception (a reply it stopped) ends the
                // stream instead of being taken for a parse error.
                snapshot?.let { collector.emit(it) }
            }
            line = channel.readUTF8Line()
        }

        // Built from the accumulated builders whether the stream ended on [DONE] or at end of
        // channel.
        val final = LlmResponse(
            fullContent.toString(),
            fullReasoning.toString(),
            toolCallBuilders.values.map {
                ToolCall(it.id, it.type, ToolFunction(it.name, it.arguments.toString()))
            },
            finishReason,
            0, 0, 0,
        )
        // The final response is skipped only when nothing at all was received.
        if (final.content.isNotBlank() || final.toolCalls.isNotEmpty() || finishReason != null) {
            collector.emit(final)
        }
        // Usage is persisted even when the final response was not emitted, and its token counts
        // are the zeros set above.
        gateway.persistUsage(config, final)
        gateway.logger.info(
            "Xingang-Gateway",
            "[PERF] chars=${fullContent.length}, firstChunk=$firstChunkReceived, lines=$lineCount, toolCalls=${toolCallBuilders.size}",
        )
    }
}
