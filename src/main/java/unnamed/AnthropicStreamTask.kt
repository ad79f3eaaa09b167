/*
 * Reads a streamed HTTP reply of server-sent events one line at a time, gathering reply text,
 * tool-use blocks keyed by content index, the stop reason and token counts. After each event that
 * yields text or a named tool call, it sends the collector a snapshot of everything gathered so
 * far. When the body ends, it sends one final response that carries the stop reason and usage
 * totals, then records usage through the gateway. A non-success status is read as text and turned
 * into a specific exception, some of them after firing a global signal.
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
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** Anthropic streamFull：SSE + tool_use 块 */
internal class AnthropicStreamTask(
    private val collector: FlowCollector<LlmResponse>,
    private val gateway: LlmGatewayImpl,
    private val config: AgentConfig
) {
  suspend operator fun invoke(response: HttpResponse) {

    val logger = gateway.logger
    val resp = response

    if (resp.status.isSuccess()) {
      val startTime1: Long = gateway.nowMs()
      // Keyed by content block index, and always read back sorted by key, so blocks started at
      // index 2 and then 0 become calls in the order [0, 2].
      val draft = LinkedHashMap<Int, LlmGatewayImpl.ToolCallDraft>()
      var stopReason: String? = null
      val textSb = StringBuilder()
      // Flipped once, at the first snapshot, so the time-to-first-chunk line is logged only once
      // per stream.
      var firstChunk = false
      var inputTok = 0
      var outputTok = 0
      val channel = resp.bodyAsChannel()

      var finalResp: LlmResponse
      while (true) {
        val line = channel.readUTF8Line()
        // A null line means the body has ended, so the final response is built from the gathered
        // state.
        if (line == null) {
          val finalCalls = ArrayList<ToolCall>()

          for (entry in draft.entries.sortedBy { it.key }) {
            val td = entry.value
            finalCalls.add(
                ToolCall(
                    id = td.id,
                    type = td.type,
                    function = ToolFunction(name = td.name, arguments = td.arguments.toString())
                )
            )
          }

          finalResp =
              LlmResponse(textSb.toString(), "", finalCalls, stopReason, inputTok, outputTok, inputTok + outputTok)
          // A stream with no text, no tool calls and no stop reason sends nothing here, but the
          // loop still ends and usage is still persisted below.
          if (finalResp.content.isBlank() && finalCalls.isEmpty() && stopReason == null) {
            break
          }
          collector.emit(finalResp)
          break
        }

        // Lines without the "data: " prefix, such as event names and blank separators, are
        // skipped.
        if (line.startsWith("data: ")) {
          var snapshot: LlmResponse? = null
          try {
            val data = line.substring(6)
            val json = gateway.json.parseToJsonElement(data).jsonObject
            val type = json["type"]?.jsonPrimitive?.contentOrNull.orEmpty()

            when (type) {
              "message_delta" -> {
                // A message_delta without a delta object skips the whole event, including its
                // usage.
                val delta = json["delta"]?.jsonObject ?: continue
                val sr = delta["stop_reason"]?.jsonPrimitive?.contentOrNull
                if (!sr.isNullOrEmpty()) {
                  stopReason = sr
                }

                val u = json["usage"]?.jsonObject
                // The output token count replaces the earlier value rather than adding to it, so
                // the last reported count wins.
                val out = u?.get("output_tokens")?.jsonPrimitive?.intOrNull
                if (out != null) {
                  outputTok = out
                }
              }
              "message_start" -> {
                val inp =
                    json["message"]
                        ?.jsonObject
                        ?.get("usage")
                        ?.jsonObject
                        ?.get("input_tokens")
                        ?.jsonPrimitive
                        ?.intOrNull
                if (inp != null) {
                  inputTok = inp
                }
              }
              "content_block_delta" -> {
                val delta = json["delta"]?.jsonObject ?: continue
                val deltaType = delta["type"]?.jsonPrimitive?.contentOrNull.orEmpty()
                if (deltaType == "text_delta") {
                  val text = delta["text"]?.jsonPrimitive?.contentOrNull.orEmpty()
                  if (text.isNotEmpty()) {
                    textSb.append(text)
                  }
                }

                if (deltaType == "input_json_delta") {
                  // A missing index counts as 0. Fragments for an index with no started tool_use
                  // block are dropped.
                  val index = json["index"]?.jsonPrimitive?.intOrNull ?: 0
                  val partial = delta["partial_json"]?.jsonPrimitive?.contentOrNull.orEmpty()
                  draft[index]?.arguments?.append(partial)
                }
              }
              "content_block_start" -> {
                val block = json["content_block"]?.jsonObject ?: continue
                val index = json["index"]?.jsonPrimitive?.intOrNull ?: 0
                if (block["type"]?.jsonPrimitive?.contentOrNull == "tool_use") {
                  val id = block["id"]?.jsonPrimitive?.contentOrNull.orEmpty()
                  val name = block["name"]?.jsonPrimitive?.contentOrNull.orEmpty()
                  // Starting the same index again replaces its earlier draft and the arguments
                  // gathered for it.
                  draft[index] = LlmGatewayImpl.ToolCallDraft(id = id, type = "function", name = name)
                }
              }
              else -> {}
            }

            // The call list is rebuilt from every draft on each event, so every snapshot is
            // cumulative, not a delta.
            val calls = ArrayList<ToolCall>()

            for (entry in draft.entries.sortedBy { it.key }) {
              val td = entry.value
              calls.add(
                  ToolCall(
                      id = td.id,
                      type = td.type,
                      function = ToolFunction(name = td.name, arguments = td.arguments.toString())
                  )
              )
            }

            val hasText = textSb.isNotEmpty()
            val hasNamedTool = calls.any { tc -> !tc.function?.name.isNullOrEmpty() }
            // No snapshot until there is text or a tool call with a non-empty name; for example, a
            // message_start event on its own sends nothing.
            if (!hasText) {
              if (!hasNamedTool) {
                continue
              }
            }

            if (!firstChunk) {
              firstChunk = true
              logger.info(
                  "Nova-Gateway",
                  "[PERF] First chunk TTFT: ${gateway.nowMs() - startTime1}ms"
              )
            }

            // Snapshots carry a null stop reason and zero usage; only the final response fills
            // these in.
            snapshot = LlmResponse(textSb.toString(), "", calls, null, 0, 0, 0)
          } catch (e: CancellationException) {
            throw e
          } catch (e: Throwable) {
            logger.error("Nova-Gateway", "Anthropic SSE parse error: ${e.message}")
            continue
          }
          // Emitted outside the try: a collector's exception (a reply it stopped) ends the stream
          // instead of being taken for a parse error.
          collector.emit(snapshot ?: continue)
          continue
        }
      }

      // Reached only after the loop ends at the end of the body.
      gateway.persistUsage(config, finalResp)
    } else {
      var errText: String
      try {
        errText = resp.bodyAsText()
      } catch (e: Throwable) {
        // If the error body can't be read, the keyword checks below fail, so 402 and 403 fall
        // through to the generic exception.
        errText = ""
      }

      logger.debug(
          "Nova-Gateway",
          "streamFull[Anthropic] HTTP ${resp.status}: ${errText.take(200)}",
          null
      )
      if (resp.status == HttpStatusCode.Unauthorized) {
        throw LlmGatewayImpl.SessionExpiredException("HTTP 401: ${errText.take(200)}")
      } else if (resp.status == HttpStatusCode.Forbidden && errText.contains("age_required")) {
        AgeVerificationSignal.trigger()
        throw LlmGatewayImpl.AgeRequiredException("HTTP 403: age_required")
      } else if (resp.status == HttpStatusCode.PaymentRequired &&
          errText.contains("insufficient_credit")
      ) {
        CreditExhaustedSignal.trigger()
        throw LlmGatewayImpl.InsufficientCreditException("HTTP 402: insufficient_credit")
      } else {
        // Covers every other status, including a 403 without age_required and a 402 without
        // insufficient_credit; the body is cut to 200 characters.
        throw java.lang.Exception("HTTP ${resp.status}: ${errText.take(200)}")
      }
    }
  }
}
