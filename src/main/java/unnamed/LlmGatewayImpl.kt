/*
 * Turns a message list and an AgentConfig into one streamed HTTP call. stream merges the
 * configured history and system prompt, builds a provider-specific JSON body, and posts it with a
 * timeout picked by purpose. It then hands the open response to a provider parser that emits into
 * the returned flow. The flow is cold, so nothing is sent until it is collected, and each
 * collection sends a new request. chat collects that same flow and keeps its last value;
 * persistUsage passes a finished response to the recorder.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.plugins.timeout
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.header
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.lastOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * The LLM gateway: sends each call to the provider named in its [AgentConfig] and streams the reply
 * back. Provider "anthropic" speaks the Anthropic Messages API (POST <baseUrl>/messages), every
 * other provider the OpenAI-compatible chat completions API (POST <baseUrl>/chat/completions);
 * both stream server-sent events, parsed by [AnthropicStreamTask] and
 * [FullOpenAiStreamContinuation]. Token usage of each finished call goes to the [UsageRecorder].
 */
class LlmGatewayImpl @JvmOverloads constructor(
    private val usageRecorder: UsageRecorder,
    val logger: LlmLogger,
    private val client: HttpClient = SharedValueHolder.INSTANCE.value,
    val json: Json = Json { ignoreUnknownKeys = true; isLenient = true },
) : LlmGateway {

    class RateLimitException(message: String) : Exception(message)
    class AgeRequiredException(message: String) : Exception(message)
    class UnauthorizedException(message: String) : Exception(message)
    class SessionExpiredException(message: String) : Exception(message)
    class InsufficientCreditException(message: String) : Exception(message)

    /** A tool call being assembled from stream fragments; the arguments arrive in pieces. */
    class ToolCallDraft(
        var id: String = "",
        var type: String = "function",
        var name: String = "",
    ) {
        val arguments = StringBuilder()
    }

    fun nowMs(): Long = System.currentTimeMillis()

    // Collecting to the last value makes chat wait for the whole stream. A stream that emits
    // nothing yields an empty response with zero counts, while request or parsing exceptions
    // propagate to the caller.
    override suspend fun chat(messages: List<LlmMessage>, config: AgentConfig): LlmResponse =
        stream(messages, config).lastOrNull() ?: LlmResponse("", "", emptyList(), null, 0, 0, 0)

    override fun stream(messages: List<LlmMessage>, config: AgentConfig): Flow<LlmResponse> = flow {
        // Matched ignoring case; any other provider name, an empty one included, takes the
        // OpenAI-compatible path with bearer auth.
        val anthropic = config.provider.equals("anthropic", ignoreCase = true)
        // Trailing slashes are dropped, so a base ending in "/v1/" gives ".../v1/messages" rather
        // than a double slash.
        val base = config.baseUrl.trimEnd('/')
        val url = if (anthropic) "$base/messages" else "$base/chat/completions"
        // Built once before the body, so both provider formats see the same merged list, system
        // prompt included.
        val all = requestMessages(messages, config)
        val body = if (anthropic) anthropicBody(all, config) else openAiBody(all, config)
        logger.info("Xingang-Gateway", "stream provider=${config.provider} model=${config.model} purpose=${config.purpose}")
        client.preparePost(url) {
            contentType(ContentType.Application.Json)
            if (anthropic) {
                header("x-api-key", config.apiKey)
                // Anthropic takes the key in x-api-key rather than an Authorization header,
                // together with a fixed API version header.
                header("anthropic-version", "2023-06-01")
            } else {
                bearerAuth(config.apiKey)
            }
            // Safety reviews get the short review timeout; every other call the general one.
            timeout(if (config.purpose == "safety-review") ReviewTimeoutConfigurer(config) else TimeoutConfigBlock(config))
            setBody(body.toString())
        }.execute { response ->
            if (anthropic) {
                // The parser gets the flow collector, so what it emits becomes this flow's values.
                // It runs inside execute, which keeps the response open only until the block
                // returns.
                AnthropicStreamTask(this, this@LlmGatewayImpl, config)(response)
            } else {
                FullOpenAiStreamContinuation(this@LlmGatewayImpl, this, config)(response)
            }
        }
    }

    /** Hands the usage of a finished call to the recorder; a recorder failure is only logged. */
    fun persistUsage(config: AgentConfig, response: LlmResponse) {
        // A recorder exception never escapes this method; only Exception is caught, so Errors
        // still propagate.
        try {
            usageRecorder.record(config, response)
        } catch (e: Exception) {
            logger.warn("Xingang-Gateway", "persistUsage failed: ${e.message}", e)
        }
    }

    /**
     * The configured history goes first; the configured system prompt leads when the messages
     * bring none of their own.
     */
    private fun requestMessages(messages: List<LlmMessage>, config: AgentConfig): List<LlmMessage> {
        // Example: history [user "hi"], messages [user "next"] and systemPrompt "S" give [system
        // "S", user "hi", user "next"].
        val all = (config.messages ?: emptyList()) + messages
        val system = config.systemPrompt
        // A blank prompt is ignored. Any system message in the history or the new messages
        // suppresses the configured prompt, so no second system message is added.
        return if (!system.isNullOrBlank() && all.none { it.role == "system" }) {
            listOf(LlmMessage("system", system)) + all
        } else {
            all
        }
    }

    // temperature is always sent and max_tokens only when set; stream is always true because the
    // reply is read as server-sent events.
    private fun openAiBody(messages: List<LlmMessage>, config: AgentConfig): JsonObject = buildJsonObject {
        put("model", config.model)
        put("stream", true)
        put("temperature", config.temperature)
        config.maxTokens?.let { put("max_tokens", it) }
        putJsonArray("messages") {
            for (m in messages) {
                addJsonObject {
                    put("role", m.role)
                    // A null content is written as JSON null rather than left out.
                    put("content", m.content)
                    m.name?.let { put("name", it) }
                    m.toolCallId?.let { put("tool_call_id", it) }
                    if (!m.toolCalls.isNullOrEmpty()) {
                        putJsonArray("tool_calls") {
                            for (call in m.toolCalls) {
                                addJsonObject {
                                    put("id", call.id)
                                    put("type", call.type)
                                    putJsonObject("function") {
                                        // A call without a function still produces an entry, with
                                        // empty name and arguments.
                                        put("name", call.function?.name.orEmpty())
                                        put("arguments", call.function?.arguments.orEmpty())
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val tools = config.tools
        if (!tools.isNullOrEmpty()) {
            putJsonArray("tools") {
                for (tool in tools) {
                    addJsonObject {
                        put("type", tool.type)
                        putJsonObject("function") {
                            put("name", tool.function.name)
                            put("description", tool.function.description)
                            put("parameters", tool.function.parameters)
                        }
                    }
                }
            }
            // tool_choice is sent only together with tools, defaulting to "auto".
            put("tool_choice", config.toolChoice ?: "auto")
        }
        // Copied key by key, so the safety checker's {"type": "json_object"} arrives as
        // response_format unchanged.
        config.responseFormat?.let { format ->
            putJsonObject("response_format") { format.forEach { (k, v) -> put(k, v) } }
        }
    }

    private fun anthropicBody(messages: List<LlmMessage>, config: AgentConfig): JsonObject = buildJsonObject {
        put("model", config.model)
        put("stream", true)
        put("temperature", config.temperature)
        // Unlike the OpenAI body, max_tokens is always present: 4096 when the config leaves it
        // unset.
        put("max_tokens", config.maxTokens ?: 4096)
        // All system messages are pulled out and joined with blank lines into the top-level system
        // field, and the loop below skips them. No system field is sent when their joined text is
        // empty.
        val system = messages.filter { it.role == "system" }.mapNotNull { it.content }.joinToString("\n\n")
        if (system.isNotEmpty()) put("system", system)
        putJsonArray("messages") {
            for (m in messages) {
                when {
                    m.role == "system" -> {}
                    // Checked before tool calls: a tool reply becomes a user message holding one
                    // tool_result block tied to toolCallId.
                    m.role == "tool" -> addJsonObject {
                        put("role", "user")
                        putJsonArray("content") {
                            addJsonObject {
                                put("type", "tool_result")
                                put("tool_use_id", m.toolCallId.orEmpty())
                                put("content", m.content.orEmpty())
                            }
                        }
                    }
                    // An assistant turn with tool calls becomes content blocks: its text first
                    // when present, then one tool_use block per call.
                    !m.toolCalls.isNullOrEmpty() -> addJsonObject {
                        put("role", "assistant")
                        putJsonArray("content") {
                            if (!m.content.isNullOrEmpty()) {
                                addJsonObject { put("type", "text"); put("text", m.content) }
                            }
                            for (call in m.toolCalls) {
                                addJsonObject {
                                    put("type", "tool_use")
                                    put("id", call.id)
                                    put("name", call.function?.name.orEmpty())
                                    // Arguments arrive as a JSON string but are sent as an object.
                                    // Blank text becomes {}, and unparseable text falls back to an
                                    // empty object instead of failing the request.
                                    val args = call.function?.arguments.orEmpty().ifBlank { "{}" }
                                    put("input", runCatching { json.parseToJsonElement(args) }.getOrDefault(JsonObject(emptyMap())))
                                }
                            }
                        }
                    }
                    else -> addJsonObject {
                        // Every other message keeps its role and sends plain string content, empty
                        // for null.
                        put("role", m.role)
                        put("content", m.content.orEmpty())
                    }
                }
            }
        }
        val tools = config.tools
        // Tools map to name, description and input_schema; this path sends no tool_choice, so the
        // config's toolChoice has no effect here.
        if (!tools.isNullOrEmpty()) {
            putJsonArray("tools") {
                for (tool in tools) {
                    addJsonObject {
                        put("name", tool.function.name)
                        put("description", tool.function.description)
                        put("input_schema", tool.function.parameters)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Set once when the companion initializes, so it stays fixed while the class stays loaded.
         */
        private val createdAtMs = System.currentTimeMillis()

        /** When the gateway class was loaded. */
        @JvmStatic
        fun getCreatedAtMs(): Long = createdAtMs
    }
}
