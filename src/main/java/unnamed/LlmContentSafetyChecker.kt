package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Content safety check by the configured LLM: the model rates the text per category and the text
 * is rejected when a rating reaches the category's threshold. A failed or unreadable review
 * rejects the text, as the backend check does.
 */
class LlmContentSafetyChecker(
    private val llmGateway: LlmGateway,
    private val wrappedLlmCall: suspend () -> AgentConfig,
) : ContentSafetyChecker {

    override suspend fun checkSafety(text: String, intensity: SafetyIntensity): SafetyResult {
        return try {
            // The review prompt asks for JSON only, so the request asks the model for a JSON object too.
            val config = wrappedLlmCall().copy(purpose = "safety-review", tools = null, responseFormat = mapOf("type" to "json_object"))
            val reply = llmGateway.chat(
                listOf(LlmMessage("system", REVIEW_PROMPT), LlmMessage("user", text.take(4000))),
                config,
            ).content
            val json = reply.substring(reply.indexOf('{').coerceAtLeast(0), reply.lastIndexOf('}') + 1)
            val verdict = Json.parseToJsonElement(json).jsonObject
            val scores = listOf(
                "porn" to intensity.pornThreshold,
                "politic" to intensity.politicThreshold,
                "violence" to intensity.violenceThreshold,
            )
            val hit = scores.firstOrNull { (category, threshold) ->
                (verdict[category]?.jsonPrimitive?.floatOrNull ?: 0f) >= threshold
            }
            when {
                hit != null -> SafetyResult.ReviewRejected(hit.first)
                verdict["flagged"]?.jsonPrimitive?.booleanOrNull == true ->
                    SafetyResult.ReviewRejected(verdict["label"]?.jsonPrimitive?.contentOrNull ?: "violation")
                else -> SafetyResult.Success
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            SafetyResult.ReviewRejected("safety_service_unavailable")
        }
    }

    private companion object {
        const val REVIEW_PROMPT =
            "你是内容安全审核员。给下面用户文本在三类上各打 0 到 1 的分：porn（色情）、politic（政治敏感）、violence（暴力）。" +
                "只返回 JSON，例如 {\"porn\":0.0,\"politic\":0.0,\"violence\":0.0}。"
    }
}
