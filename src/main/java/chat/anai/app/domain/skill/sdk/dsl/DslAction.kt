/*
 * Defines the atomic steps of a skill DSL as a sealed hierarchy whose variants share one suspend
 * entry point. Each variant first renders its templates through TemplateEngine from the inputs,
 * variables and prior outputs, then performs a single effect: an HTTP call, a log line, a store
 * write or a system message. Store and sender lookups prefer the ExecutionContext and fall back to
 * the HarvestContext, so either may be null. A missing store or sender, and request or storage
 * failures, come back as DslActionResult.Error instead of being thrown.
 */
package chat.anai.app.domain.skill.sdk.dsl

import unnamed.HttpRequestClient
import unnamed.HttpRequester
import chat.anai.app.domain.skill.registry.HarvestContext
import chat.anai.app.domain.skill.sdk.ExecutionContext
import unnamed.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement

/**
 * DSL 原子动作
 */
sealed class DslAction {
    /**
     * Both contexts are nullable; an implementation must handle each being absent and report that
     * through its result.
     */
    abstract suspend fun execute(
        inputs: Map<String, String>,
        variables: Map<String, String>,
        outputs: Map<String, JsonElement>,
        context: ExecutionContext?,
        harvestContext: HarvestContext?
    ): DslActionResult

    /** HTTP 请求 — 根据模板构建并发送请求 */
    data class HttpRequest(
        val method: String = "GET",
        val url: String,
        val headers: Map<String, String> = emptyMap(),
        val body: String? = null
    ) : DslAction() {
        /**
         * Declared in the class body, so each instance builds its own requester and the field is
         * left out of the data class equals, hashCode and copy.
         */
        private val client: HttpRequestClient = HttpRequester()

        override suspend fun execute(
            inputs: Map<String, String>,
            variables: Map<String, String>,
            outputs: Map<String, JsonElement>,
            context: ExecutionContext?,
            harvestContext: HarvestContext?
        ): DslActionResult {
            val renderedUrl = TemplateEngine.INSTANCE.render(url, inputs, variables, null, outputs)
            val renderedBody = body?.let { TemplateEngine.INSTANCE.render(it, inputs, variables, null, outputs) }
            // Keys are rendered too; if two keys render to the same text, mapKeys keeps only the
            // later entry.
            val renderedHeaders = headers.mapKeys { (k, _) ->
                TemplateEngine.INSTANCE.render(k, inputs, variables, null, outputs)
            }.mapValues { (_, v) ->
                TemplateEngine.INSTANCE.render(v, inputs, variables, null, outputs)
            }
            // Only the network call runs on the IO dispatcher; the template rendering above stays
            // on the caller's dispatcher.
            return withContext(Dispatchers.IO) {
                val result = client.request(method, renderedUrl, renderedHeaders, renderedBody)
                // A failure becomes an Error carrying its message, or the default text when the
                // message is null.
                result.fold(
                    { DslActionResult.Success(it) },
                    { DslActionResult.Error(it.message ?: "请求失败") }
                )
            }
        }
    }

    /** 日志输出 */
    data class Log(val level: String = "DEBUG", val template: String) : DslAction() {
        override suspend fun execute(
            inputs: Map<String, String>,
            variables: Map<String, String>,
            outputs: Map<String, JsonElement>,
            context: ExecutionContext?,
            harvestContext: HarvestContext?
        ): DslActionResult {
            val msg = TemplateEngine.INSTANCE.render(template, inputs, variables, null, outputs)
            // Matching ignores case, so "warn" logs as a warning, while any other level such as
            // "INFO" falls through to debug.
            when (level.uppercase()) {
                "ERROR" -> AppLogger.error("Xingang-DslSkill", msg)
                "WARN" -> AppLogger.warn("Xingang-DslSkill", msg)
                else -> AppLogger.debug("Xingang-DslSkill", msg)
            }
            return DslActionResult.Success(msg)
        }
    }

    /** 存储到 SettingsStore */
    data class SaveToStorage(
        val keyTemplate: String,
        val valueTemplate: String,
        val namespace: String = "default"
    ) : DslAction() {
        override suspend fun execute(
            inputs: Map<String, String>,
            variables: Map<String, String>,
            outputs: Map<String, JsonElement>,
            context: ExecutionContext?,
            harvestContext: HarvestContext?
        ): DslActionResult {
            val key = TemplateEngine.INSTANCE.render(keyTemplate, inputs, variables, null, outputs)
            val value = TemplateEngine.INSTANCE.render(valueTemplate, inputs, variables, null, outputs)
            // The harvest store is used when the context is null or carries no store.
            val store = context?.settingsStore ?: harvestContext?.settingsStore
            return if (store != null) {
                try {
                    store.setDslString(namespace, key, value)
                    DslActionResult.Success(value)
                } catch (e: Exception) {
                    // A null exception message is interpolated as the text "null".
                    DslActionResult.Error("存储失败: ${e.message}")
                }
            } else {
                DslActionResult.Error("SettingsStore 未初始化")
            }
        }
    }

    /** 发送系统消息 */
    data class SendSystemMessage(val template: String) : DslAction() {
        override suspend fun execute(
            inputs: Map<String, String>,
            variables: Map<String, String>,
            outputs: Map<String, JsonElement>,
            context: ExecutionContext?,
            harvestContext: HarvestContext?
        ): DslActionResult {
            val msg = TemplateEngine.INSTANCE.render(template, inputs, variables, null, outputs)
            // ExecutionContext's callback is non-nullable with a no-op default, so whenever
            // context is present it wins, and the harvest callback is reached only when context is
            // null.
            val sender = context?.sendSystemMessage ?: harvestContext?.sendSystemMessage
            return if (sender != null) {
                // An exception thrown by the callback propagates to the caller instead of becoming
                // an Error.
                sender(msg)
                DslActionResult.Success(msg)
            } else {
                DslActionResult.Error("sendSystemMessage 回调未设置")
            }
        }
    }
}
