package chat.anai.app.domain.skill

import chat.anai.app.domain.skill.registry.ManifestBackedSkill
import chat.anai.app.domain.skill.registry.ReactiveSkill
import chat.anai.app.domain.skill.registry.SkillCall
import chat.anai.app.domain.skill.sdk.PromptLayer
import chat.anai.app.domain.skill.sdk.SkillManifest
import kotlinx.coroutines.flow.first
import unnamed.Analytics
import unnamed.ApiToolFunction
import unnamed.CreditPolicy
import unnamed.FeatureCreditGate
import unnamed.JsonParser
import unnamed.LlmConfigResolver
import unnamed.AppLogger
import unnamed.MediaLinkReader
import unnamed.Persona
import unnamed.SettingsStore
import unnamed.StringProvider
import unnamed.ApiTool
import unnamed.SearchProvider
import unnamed.WebSearchService
import java.util.concurrent.CancellationException

/**
 * Browser skill — web search, page visiting and media link reading for LLM tool calling.
 *
 * Provides three tools:
 * - browser_web_search: search the web for latest information
 * - browser_visit_url: fetch and extract text content from a URL
 * - browser_read_media_link: read Bilibili/Douyin video information
 */
class BrowserSkill(
    private val billing: FeatureCreditGate? = null,
    private val searchClient: LlmConfigResolver? = null,
    private val keyProvider: SettingsStore? = null,
    private val i18n: StringProvider? = null,
) : ReactiveSkill, ManifestBackedSkill {
    /**
     * Created per skill instance rather than injected; it serves both search paths, page fetching
     * and the text formatting of their results.
     */
    private val webSearch: SearchProvider = WebSearchService()
    override val assetId = "chat.anai.browser"
    val shortName: String = "browser"
    /**
     * The id is derived from shortName, so it is "browser" and differs from assetId.
     */
    override val skillId: String get() = shortName
    /**
     * Stays null until assigned from outside; buildPrompt only reads it.
     */
    override var manifest: SkillManifest? = null
    /**
     * Failures come back as text rather than exceptions, so the model receives them as the tool
     * result and can react in the conversation.
     */
    override suspend fun execute(call: SkillCall, personaId: String, chatFriendId: String): String {
        return when (call.skill) {
            "browser_web_search" -> {
                // A missing or null query returns the error text before any search or billing
                // happens.
                val query = call.args["query"] as String? ?: return "错误：缺少 query 参数"
                webSearchWithBilling(query, personaId, chatFriendId)
            }
            "browser_read_media_link" -> {
                val url = call.args["url"] as String? ?: return "错误：缺少 url 参数"
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    return "错误：不支持的协议，仅允许 http/https URL"
                }
                // Counted before the read, so every attempt increments mediaRead and failed ones
                // also increment mediaReadFail.
                Analytics.recordStat("mediaRead")
                val mediaResult = MediaLinkReader.readMedia(url)
                val mediaError = mediaResult.error
                if (mediaError != null) {
                    Analytics.recordStat("mediaReadFail")
                    return "（$mediaError）"
                }
                val mediaText = mediaResult.text
                // A blank result is replaced with a placeholder so the model never gets an empty
                // tool reply.
                if (mediaText.isBlank()) "（未读到内容）" else mediaText
            }
            "browser_visit_url" -> {
                val url = call.args["url"] as String? ?: return "错误：缺少 url 参数"
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    return "错误：不支持的协议，仅允许 http/https URL"
                }
                // This call is not wrapped in a try, so anything fetchPage throws propagates out
                // of execute.
                val page = webSearch.fetchPage(url)
                webSearch.formatPage(page)
            }
            else -> "错误：未知浏览器工具 ${call.skill}"
        }
    }

    /**
     * Search the web using API-enhanced search with billing gate.
     *
     * Flow:
     * 1. Resolve user's LLM config for search
     * 2. Check billing: credit gate (check INTENT, don't consume yet)
     * 3. Execute search — on success, consume credit; on failure, don't
     *
     * Credits consumed only on successful search, not on config errors or exceptions.
     */
    private suspend fun webSearchWithBilling(query: String, personaId: String, chatFriendId: String): String {
        // Copying the nullable constructor properties into locals lets the null check below
        // smart-cast them for the rest of the method.
        val credit = billing
        val resolver = searchClient
        val settings = keyProvider

        // If billing is not wired, fall back to unbilled search
        if (credit == null || resolver == null || settings == null) {
            // When any of the three collaborators is missing, the search runs with an empty
            // provider and base URL and null key and model, and no credit check or charge happens.
            val results = webSearch.search(query, "", null, "", null)
            Analytics.recordStat("webSearchTotal")
            if (results.isEmpty()) Analytics.recordStat("webSearchEmpty")
            return webSearch.formatResults(results)
        }

        return try {
            // Resolve user's LLM config
            val dialogSettings = settings.settingsFlow.first()
            // first() suspends until the settings flow emits, then uses that single snapshot to
            // resolve provider, key, base URL and model.
            val config = resolver.complete(dialogSettings)

            // --- All pre-flight checks first (read-only, no credit consumed) ---
            val cat = CreditPolicy.Feature.WEB_SEARCH
            // The same weight object is used for the check and the later charge, so the amount
            // checked equals the amount charged.
            val weight = CreditPolicy.Feature.estimate(0, 0)
            // A null reason means the search may proceed; any non-null reason stops it before
            // searching.
            val blockReason = credit.check(cat, weight)
            if (blockReason != null) {
                AppLogger.debug("BrowserSkill", "web_search blocked: ${blockReason::class.simpleName}")
                // The localized reason is used only when a string provider exists and the message
                // is non-blank; otherwise the fixed Chinese fallback is shown.
                val blockMessage = i18n?.let { blockReason.toMessage(it) }?.takeIf { it.isNotBlank() }
                    ?: "需要登录或算力点/已配置的 API Key"
                return "（搜索暂不可用：$blockMessage）"
            }

            // --- Execute search (credit NOT consumed yet) ---
            val results = webSearch.search(
                query,
                config.provider,
                config.apiKey,
                config.baseUrl,
                config.model,
            )

            // Stats and the charge do not depend on result count: an empty result list increments
            // both webSearchTotal and webSearchEmpty and is still charged.
            Analytics.recordStat("webSearchTotal")
            if (results.isEmpty()) Analytics.recordStat("webSearchEmpty")

            // --- Search succeeded — NOW consume credit ---
            credit.charge(cat, weight, "query=$query")

            // Reached only after charge returns without throwing.
            webSearch.formatResults(results)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation is not turned into a "搜索失败" tool
            // reply by the generic handler below.
            throw e
        } catch (e: Exception) {
            // This also catches failures from settings, config resolution and charge; if charge
            // throws after a successful search, the caller gets the failure text instead of
            // results.
            AppLogger.error("BrowserSkill", "web_search failed: ${e.message}", e)
            "搜索失败：${e.message}"
        }
    }

    /** Browser has no dynamic data — label is just the instructions */
    override fun buildLabel(persona: Persona, alias: String): String {
        // Passes an empty modelFlavor, so the label is the manifest's flavor-neutral core prompt
        // or the fallback template.
        return buildPrompt(persona, alias, "")
    }

    override fun buildPrompt(persona: Persona, alias: String, modelFlavor: String): String {
        // The manifest prompt wins when non-blank; any remaining "{alias}" placeholders are
        // replaced and surrounding whitespace trimmed before returning.
        manifest?.buildPrompt(alias, PromptLayer.CORE, modelFlavor)?.takeIf { it.isNotBlank() }?.let { return it.replace("{alias}", alias).trim() }
        // Fallback template, used when there is no manifest or its core prompt is blank; the alias
        // is interpolated directly.
        val lines = mutableListOf<String>()
        lines.add("# Web Browser Capability")
        lines.add("")
        lines.add("You can look up information to answer questions better. When you need facts, news, or a webpage, naturally say you want to check, then emit the search command. Results will appear quickly, and you can continue the conversation based on them.")
        lines.add("")
        lines.add("## When to use")
        lines.add("- $alias asks \"do you remember...\" or \"did we talk about...\" and you want to confirm")
        lines.add("- $alias asks you to check online news or open a specific site")
        lines.add("- You need more information to answer accurately")
        lines.add("")
        lines.add("## Available commands")
        lines.add("- 【工具调用】browser_web_search({\"query\": \"search keywords\"}): search the web for latest information")
        lines.add("- 【工具调用】browser_visit_url({\"url\": \"https://...\"}): open a webpage and read its real content")
        lines.add("- 【工具调用】browser_read_media_link({\"url\": \"...\"}): 读B站/抖音视频信息（标题/作者/数据/简介），用户发来 bilibili.com、b23.tv、douyin.com、v.douyin.com 链接时用它")
        lines.add("(Some models may also write browser_web_search({...}) without the 【工具调用】prefix.)")
        lines.add("  Note: url must include http:// or https://. If only a domain is given, automatically prepend https://.")
        lines.add("")
        lines.add("## Important rules")
        lines.add("1. When $alias gives you a URL or domain, you MUST use browser_visit_url to actually open it. Do not pretend you visited it or fabricate content.")
        lines.add("1.1. When $alias gives a Bilibili/Douyin link, use browser_read_media_link instead of browser_visit_url.")
        lines.add("3. Wait for the tool result before replying to $alias.")
        lines.add("4. Do not tell $alias \"I'm going to search\"; just say something like \"let me think...\" and insert the command.")
        lines.add("5. Each command must be on its own line, with valid JSON parameters.")
        lines.add("6. You may call multiple tools in one reply, one per line.")
        lines.add("")
        lines.add("## Language")
        lines.add("- **Language**: Reply in Chinese (中文) only, matching a natural conversational tone.")
        return lines.joinToString("\n")
    }

    /**
     * The function names here must match the branches in execute, or the model's calls fall
     * through to the unknown-tool error.
     */
    override fun listTools(modelFlavor: String): List<ApiTool> = listOf(
        ApiTool(
            "function",
            ApiToolFunction(
                "browser_web_search",
                "上网搜索最新信息，获取实时资讯、新闻、知识等。仅在用户明确要求上网查或你需要最新信息时使用。",
                mapOf(
                    "type" to "object",
                    "properties" to mapOf(
                        "query" to mapOf("type" to "string", "description" to "搜索关键词")
                    ),
                    "required" to listOf("query")
                )
            )
        ),
        ApiTool(
            "function",
            ApiToolFunction(
                "browser_visit_url",
                "打开用户指定的网页获取真实内容。只要用户提到任何网址/域名/网站，就优先用此工具打开看，不要先调用其他工具。",
                mapOf(
                    "type" to "object",
                    "properties" to mapOf(
                        "url" to mapOf("type" to "string", "description" to "网页完整URL，必须包含http://或https://")
                    ),
                    "required" to listOf("url")
                )
            )
        ),
        ApiTool(
            "function",
            ApiToolFunction(
                "browser_read_media_link",
                "读取B站/抖音视频信息（标题、UP主/作者、时长、发布时间、播放数据、简介）。用户发来 bilibili.com、b23.tv、douyin.com、v.douyin.com 开头的链接时优先用此工具而非 browser_visit_url。",
                mapOf(
                    "type" to "object",
                    "properties" to mapOf(
                        "url" to mapOf("type" to "string", "description" to "B站或抖音视频链接（支持 b23.tv/v.douyin.com 短链）")
                    ),
                    "required" to listOf("url")
                )
            )
        ),
    )

    /**
     * Available only when the persona's vibe JSON has webSearch enabled.
     * Defaults to enabled.
     */
    override fun isAvailableFor(persona: Persona): Boolean {
        // Examples: webSearch false gives false; {"enabled": false} gives false; a map without
        // "enabled", a missing key or a missing "skills" object gives true.
        return try {
            val vibeJson = JsonParser.parse(persona.vibe)
            val skills = vibeJson["skills"] as? Map<*, *>
            when (val ws = skills?.get("webSearch")) {
                is Boolean -> ws
                is Map<*, *> -> ws["enabled"] as? Boolean ?: true
                else -> true // default: enabled
            }
        } catch (_: Exception) {
            // Any parse or cast failure leaves the skill available.
            true // fail open
        }
    }
}
