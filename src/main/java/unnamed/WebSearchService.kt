/*
 * Answers search queries with a list of WebSearchResult and fetches single web pages as
 * PageResult. search first tries the configured provider's own web search through its chat or
 * search API, then falls back to scraping Bing result pages and, if those yield nothing, Baidu.
 * Every search path turns an error or non-success status into an empty list, but rethrows
 * CancellationException so a cancelled coroutine stops instead of moving on to the next source.
 * fetchPage goes through a redirect-checking client, validates both the requested and the final
 * URL, and extracts title and body text with regexes. formatResults and formatPage then turn
 * either result into plain text. All methods share the lazily built page client, the Json instance
 * and the browser User-Agent.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.encodeURLQueryComponent
import io.ktor.http.isSuccess
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * 联网搜索 + 网页阅读：
 * 1. 用用户配置的 LLM 平台（DeepSeek / 智谱 GLM / 通义千问 / Kimi / Claude）原生联网搜索能力
 * 2. 如果用户没有配置 LLM 或搜索失败，降级到必应（cn.bing.com / www.bing.com）+ 百度搜索
 * 3. 网页阅读：用 HTML 解析提取正文文本
 */
class WebSearchService(
    private val client: HttpClient = SharedValueHolder.INSTANCE.value,
) : SearchProvider {
    /**
     * Shared by every parse method; each one builds a JsonElement tree from the response text and
     * reads fields by key, so absent fields become null rather than errors.
     */
    private val json = Json { ignoreUnknownKeys = true }
    // Pages are fetched only through the validator, each redirect hop checked before it is sent.
    private val pageClient by lazy { UrlValidator.checkingRedirects(client) }
    /**
     * Sent only on HTML requests (page fetches, Bing, Baidu); the provider API calls send only
     * their auth and content headers.
     */
    private val userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"

    // ==================== 搜索入口 ====================

    /**
     * 根据用户配置选择搜索方式
     * @param query 搜索词
     * @param llmProvider 用户配置的 LLM 平台名
     * @param llmApiKey 用户配置的 API Key (null = 未配置)
     * @param baseUrl 用户配置的 API 地址 (用于判断是否是自定义 API Gateway)
     */
    override suspend fun search(
        query: String,
        llmProvider: String,
        llmApiKey: String?,
        baseUrl: String,
        model: String?,
    ): List<WebSearchResult> {
        // 如果用户没有配置 LLM 的 API Key，直接走兆底搜索
        if (llmApiKey.isNullOrBlank()) return searchFallback(query)

        // 自定义中转地址（以 /api/llm 结尾）走网关的 web-search 接口，没有结果再走兜底
        val url = baseUrl.takeIf { it.isNotBlank() } ?: "https://api.deepseek.com"
        // Gateway branch: any provider name is ignored here. A blank baseUrl falls back to the
        // DeepSeek host, which does not end in /api/llm, so it takes the provider branch below. A
        // gateway error or an empty answer both lead to the Bing/Baidu fallback.
        if (url.endsWith("/api/llm")) {
            val results = try {
                searchApiLlm(query, llmApiKey, url)
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                emptyList()
            }
            if (results.isNotEmpty()) return results
            return searchFallback(query)
        }

        // 按 LLM 平台选对应的联网搜索方式
        val prov = llmProvider.lowercase()
        // Provider matching is a substring test on the lowercased name, checked top to bottom, so
        // the first branch that matches wins. For example, "DeepSeek-Chat" picks DeepSeek, and a
        // name containing both "kimi" and "glm" goes to Kimi. Unknown names yield an empty list
        // and therefore the fallback.
        val results = try {
            when {
                // Only this branch passes the configured url on; the other providers post to fixed
                // hosts and use only the key.
                prov.contains("deepseek") -> searchDeepseek(query, llmApiKey, url)
                prov.contains("moonshot") || prov.contains("kimi") -> searchKimi(query, llmApiKey)
                prov.contains("zhipu") || prov.contains("glm") -> {
                    // 先用智谱 web_search 接口，没有结果再走 GLM 对话里的 web_search tool
                    val zhipuResults = try {
                        // searchZhipu has no try/catch of its own, so its failures are caught here
                        // and treated like an empty answer.
                        searchZhipu(query, llmApiKey)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (_: Exception) {
                        emptyList()
                    }
                    // ifEmpty calls searchGlm only when the search_pro endpoint returned nothing,
                    // so at most two GLM requests are made.
                    zhipuResults.ifEmpty { searchGlm(query, llmApiKey) }
                }
                prov.contains("qwen") || prov.contains("dashscope") -> searchQwen(query, llmApiKey)
                prov.contains("anthropic") || prov.contains("claude") -> searchClaude(query, llmApiKey)
                else -> emptyList()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            emptyList()
        }
        // An empty list here covers a provider error, a non-2xx status and a response that parsed
        // to no results alike.
        if (results.isNotEmpty()) return results

        return searchFallback(query)
    }

    /**
     * 兆底搜索：先用必应，没有结果再用百度。
     */
    private suspend fun searchFallback(query: String): List<WebSearchResult> {
        // Bing is tried first and Baidu only when Bing threw or found nothing; the method can
        // still return an empty list.
        val bing = try {
            searchBing(query)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            emptyList()
        }
        if (bing.isNotEmpty()) return bing
        return try {
            searchBaidu(query)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            emptyList()
        }
    }

    // ==================== Deepseek V4 Pro Anthropic 兼容格式联网搜索 ====================
    private suspend fun searchDeepseek(query: String, apiKey: String, baseUrl: String): List<WebSearchResult> {
        return try {
            // 构造 Anthropic 兼容 API Endpoint: 拼接上 /anthropic/v1/messages
            // baseUrl 通常为 https://api.deepseek.com
            val base = baseUrl.trimEnd('/').replace("/v1", "")
            val url = "$base/anthropic/v1/messages"

            val body = buildJsonObject {
                // The model name and max_tokens are fixed here; none of the search arguments
                // except query and key affect the body.
                put("model", "deepseek-v4-pro")
                put("max_tokens", 2000)
                put("messages", buildJsonArray {
                    addJsonObject {
                        put("role", "user")
                        put("content", query)
                    }
                })
                put("tools", buildJsonArray {
                    addJsonObject {
                        put("type", "web_search_20250305")
                        put("name", "web_search")
                    }
                })
                // tool_choice names the web_search tool so that the model runs a search, which
                // makes the reply carry search result blocks for parseAnthropicResults rather than
                // plain text only.
                put("tool_choice", buildJsonObject {
                    put("type", "tool")
                    put("name", "web_search")
                })
            }
            val request = HttpRequestBuilder().apply {
                url(url)
                header("x-api-key", apiKey)
                header("anthropic-version", "2023-06-01")
                header("Content-Type", "application/json; charset=utf-8")
                setBody(body)
                method = HttpMethod.Post
            }
            val response = client.request(request)
            // A non-2xx status returns empty without reading the body, so error payloads are never
            // parsed.
            if (!response.status.isSuccess()) return emptyList()
            val responseText = response.bodyAsText()
            parseAnthropicResults(responseText)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            emptyList()
        }
    }

    /**
     * 阿里通义 (Qwen) — 使用原生 enable_search (DashScope).
     */
    private suspend fun searchQwen(query: String, apiKey: String): List<WebSearchResult> {
        return try {
            val body = buildJsonObject {
                put("model", "qwen-turbo")
                put("messages", buildJsonArray {
                    addJsonObject {
                        put("role", "user")
                        put("content", query)
                    }
                })
                put("stream", false)
                // enable_search is the only search switch in this body; the reply is read in
                // OpenAI choices/message form by parseOpenAiResults.
                put("enable_search", true)
            }
            val request = HttpRequestBuilder().apply {
                url("https://dashscope.aliyuncs.com/compatible-mode/v1/chat/completions")
                header("Authorization", "Bearer $apiKey")
                header("Content-Type", "application/json")
                setBody(body)
                method = HttpMethod.Post
            }
            val response = client.request(request)
            if (!response.status.isSuccess()) return emptyList()
            val responseText = response.bodyAsText()
            parseOpenAiResults(responseText)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            emptyList()
        }
    }

    /**
     * Anthropic Claude — 原生 web_search tool.
     */
    private suspend fun searchClaude(query: String, apiKey: String): List<WebSearchResult> {
        return try {
            val body = buildJsonObject {
                put("model", "claude-haiku-4-5-20251001")
                put("max_tokens", 2000)
                put("messages", buildJsonArray {
                    addJsonObject {
                        put("role", "user")
                        put("content", query)
                    }
                })
                put("tools", buildJsonArray {
                    addJsonObject {
                        put("type", "web_search_20250305")
                        put("name", "web_search")
                    }
                })
                put("tool_choice", buildJsonObject {
                    put("type", "tool")
                    put("name", "web_search")
                })
            }
            val request = HttpRequestBuilder().apply {
                url("https://api.anthropic.com/v1/messages")
                header("x-api-key", apiKey)
                header("anthropic-version", "2023-06-01")
                header("Content-Type", "application/json")
                setBody(body)
                method = HttpMethod.Post
            }
            val response = client.request(request)
            if (!response.status.isSuccess()) return emptyList()
            val responseText = response.bodyAsText()
            // Claude's reply is parsed inline rather than by parseAnthropicResults. It accepts
            // both tool_result and web_search_tool_result blocks and keeps items whose title is
            // blank, whereas parseAnthropicResults drops them.
            val contentArr = json.parseToJsonElement(responseText).jsonObject["content"]?.jsonArray
                ?: return emptyList()
            val results = mutableListOf<WebSearchResult>()
            for (block in contentArr) {
                val blockObj = block.jsonObject
                val blockType = blockObj["type"]?.jsonPrimitive?.contentOrNull
                // Text blocks and any other block types are skipped; only the nested content
                // arrays of result blocks are read.
                if (blockType != "tool_result" && blockType != "web_search_tool_result") continue
                val searchArr = blockObj["content"]?.jsonArray ?: continue
                for (item in searchArr) {
                    val o = item.jsonObject
                    val title = o["title"]?.jsonPrimitive?.contentOrNull ?: ""
                    val snippet = o["snippet"]?.jsonPrimitive?.contentOrNull ?: ""
                    val url = o["url"]?.jsonPrimitive?.contentOrNull ?: ""
                    results.add(WebSearchResult(title, snippet, url))
                }
            }
            // The cap of 8 is applied after all blocks are collected, so results from the first
            // blocks win.
            results.take(8)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            emptyList()
        }
    }

    /**
     * 智谱 GLM — 原生 web_search tool（OpenAI 兼容格式）。
     */
    private suspend fun searchGlm(query: String, apiKey: String?): List<WebSearchResult> {
        // The key is nullable here, unlike the other provider methods; a null or blank key returns
        // empty without any request.
        if (apiKey.isNullOrBlank()) return emptyList()
        return try {
            val body = buildJsonObject {
                put("model", "glm-5")
                put("messages", buildJsonArray {
                    addJsonObject {
                        put("role", "user")
                        put("content", query)
                    }
                })
                put("tools", buildJsonArray {
                    addJsonObject {
                        put("type", "web_search")
                        // The GLM tool is declared as type web_search with a nested web_search
                        // object whose enable flag is true; the reply goes to parseGlmResults.
                        putJsonObject("web_search") { put("enable", true) }
                    }
                })
            }
            val request = HttpRequestBuilder().apply {
                url("https://open.bigmodel.cn/api/paas/v4/chat/completions")
                header("Authorization", "Bearer $apiKey")
                header("Content-Type", "application/json")
                setBody(body)
                method = HttpMethod.Post
            }
            val response = client.request(request)
            if (!response.status.isSuccess()) return emptyList()
            parseGlmResults(response.bodyAsText())
        } catch (ce: CancellationException) {
            throw ce
        } catch (_: Exception) {
            emptyList()
        }
    }

    /**
     * Kimi (Moonshot) — web_search + thinking disabled.
     */
    private suspend fun searchKimi(query: String, apiKey: String): List<WebSearchResult> {
        return try {
            val body = buildJsonObject {
                put("model", "kimi-k2.6")
                put("messages", buildJsonArray {
                    addJsonObject {
                        put("role", "user")
                        put("content", query)
                    }
                })
                put("stream", false)
                // Thinking is turned off in the body, and the reply is parsed only from
                // message.content text.
                put("thinking", buildJsonObject { put("type", "disabled") })
                put("tools", buildJsonArray {
                    addJsonObject {
                        put("type", "builtin_function")
                        // The backslash escapes Kotlin's string template, so the function name
                        // sent is the literal "$web_search" and not the value of a variable.
                        putJsonObject("function") { put("name", "\$web_search") }
                    }
                })
                put("temperature", 0.6)
                put("max_tokens", 2000)
            }
            val request = HttpRequestBuilder().apply {
                url("https://api.moonshot.cn/v1/chat/completions")
                header("Authorization", "Bearer $apiKey")
                header("Content-Type", "application/json")
                setBody(body)
                method = HttpMethod.Post
            }
            val response = client.request(request)
            if (!response.status.isSuccess()) return emptyList()
            // Kimi returns citations inside its answer text, so parsing relies on regexes over
            // content in parseKimiResults.
            parseKimiResults(response.bodyAsText())
        } catch (ce: CancellationException) { throw ce } catch (_: Exception) { emptyList() }
    }

    // ==================== 智谱 web_search 接口 ====================
    /**
     * 智谱 web_search (search_pro) 接口.
     */
    private suspend fun searchZhipu(query: String, apiKey: String): List<WebSearchResult> {
        // Unlike the other provider calls, this method does not catch exceptions; search wraps it
        // and maps any failure to an empty list.
        val body = buildJsonObject {
            // take(70) keeps at most the first 70 UTF-16 characters of the query; longer queries
            // are cut off, not rejected.
            put("search_query", query.take(70))
            put("search_engine", "search_pro")
            // Asks for 8 results, the same cap that parseZhipuResults applies afterwards.
            put("count", 8)
            put("content_size", "medium")
            put("search_recency_filter", "noLimit")
        }
        val request = HttpRequestBuilder().apply {
            url("https://open.bigmodel.cn/api/paas/v4/web_search")
            header("Authorization", "Bearer $apiKey")
            header("Content-Type", "application/json")
            setBody(body)
            method = HttpMethod.Post
        }
        val response = client.request(request)
        if (!response.status.isSuccess()) return emptyList()
        return parseZhipuResults(response.bodyAsText())
    }

    /**
     * 自定义 API Gateway (baseUrl 以 /api/llm 结尾) — 兼容格式.
     */
    private suspend fun searchApiLlm(query: String, apiKey: String, baseUrl: String): List<WebSearchResult> {
        // The gateway base is derived by trimming trailing slashes and dropping the /api/llm
        // suffix. For example, "X/api/llm/" becomes "X", and the search is posted to
        // "X/api/tools/web-search" with the same bearer key.
        val base = baseUrl.trimEnd('/').removeSuffix("/api/llm")
        val url = "$base/api/tools/web-search"
        val body = buildJsonObject { put("query", query) }
        val request = HttpRequestBuilder().apply {
            url(url)
            header("Authorization", "Bearer $apiKey")
            header("Content-Type", "application/json")
            setBody(body)
            method = HttpMethod.Post
        }
        val response = client.request(request)
        if (!response.status.isSuccess()) return emptyList()
        // The gateway reply is expected as a results array; anything else parses to an empty list.
        return parseJsonResults(response.bodyAsText())
    }

    // ==================== 网页阅读 ====================
    override suspend fun fetchPage(url: String): PageResult {
        val target = if (!url.startsWith("http://", ignoreCase = true) && !url.startsWith("https://", ignoreCase = true)) "https://$url" else url
        var rejectReason: String? = null
        // UrlValidator.validate reports its reason through the callback. The generic message is used only
        // when no reason was given.
        if (!UrlValidator.validate(target) { rejectReason = it }) {
            // A rejected target returns without any network request; the callback's reason, if one
            // was given, becomes the error text.
            return PageResult(title = "", content = "", error = rejectReason ?: "访问被拒绝")
        }
        return try {
            // Only this fetch goes through pageClient; the search requests use the plain client.
            val response = pageClient.request {
                url(target)
                header("User-Agent", userAgent)
                method = HttpMethod.Get
            }
            // response.call.request is the request that was actually sent last, so after redirects
            // finalUrl is the landing address, which is validated again and reuses rejectReason
            // for its message.
            val finalUrl = response.call.request.url.toString()
            if (!UrlValidator.validate(finalUrl) { rejectReason = it }) {
                PageResult(title = "", content = "", error = "重定向目标被拒绝：${rejectReason ?: "非公网地址"}")
            } else if (!response.status.isSuccess()) {
                PageResult(title = "", content = "", error = "访问失败：HTTP ${response.status.value}")
            } else {
                // Only the first 500,000 characters are kept, which bounds the text that the title
                // and body regexes scan.
                val html = response.bodyAsText().take(500_000)
                if (html.isBlank()) {
                    PageResult(title = "", content = "", error = "网页内容为空")
                } else {
                    // Title and text are extracted from the same capped HTML; a page without a
                    // <title> gets an empty title but keeps its content.
                    PageResult(title = extractTitle(html), content = extractText(html), error = null)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The exception message is interpolated directly, so an exception without a message
            // yields the text "null" after the prefix.
            PageResult(title = "", content = "", error = "访问失败：${e.message}")
        }
    }

    // ==================== 必应国内搜索兜底 ====================
    private suspend fun searchBing(query: String): List<WebSearchResult> {
        // 先试必应国内版，再试国际版（setmkt=zh-CN 取中文结果）.
        val encoded = query.encodeURLQueryComponent(spaceToPlus = true)
        // The same encoded query goes to both hosts in order; spaceToPlus encodes spaces as "+".
        val urls = listOf(
            "https://cn.bing.com/search?q=$encoded&count=10",
            "https://www.bing.com/search?q=$encoded&setmkt=zh-CN&count=10",
        )
        for (target in urls) {
            try {
                val response = client.request {
                    url(target)
                    header("User-Agent", userAgent)
                    method = HttpMethod.Get
                }
                // A non-success status, an exception or a page with zero parsed blocks all move on
                // to the next URL; the first non-empty list is returned.
                if (!response.status.isSuccess()) continue
                val html = response.bodyAsText().take(400_000)
                val results = parseBingResults(html)
                if (results.isNotEmpty()) return results
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                // try next url
            }
        }
        // Reached only when both Bing URLs failed or parsed to nothing.
        return emptyList()
    }

    /**
     * The response status is not checked here; whatever body comes back goes through the three
     * regex strategies, which simply find nothing on non-result pages.
     */
    private suspend fun searchBaidu(query: String): List<WebSearchResult> {
        return try {
            val encoded = query.encodeURLQueryComponent(spaceToPlus = true)
            val url = "https://www.baidu.com/s?wd=$encoded&rn=10"
            val response = client.request {
                url(url)
                header("User-Agent", userAgent)
                header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8")
                header("Accept-Language", "zh-CN,zh;q=0.9")
                method = HttpMethod.Get
            }
            // The body is capped at 200,000 characters before the regexes run, so results further
            // down the page are not seen.
            val html = response.bodyAsText().take(200_000)
            val results = mutableListOf<WebSearchResult>()

            // 策略 A：标准容器，有 <a href> 和描述 span
            val resultRe1 = Regex(
                """<h3[^>]*>\s*<a[^>]*href="([^"]+)"[^>]*>(.+?)</a>\s*</h3>.*?<span[^>]*class="content-right_[^"]*"[^>]*>(.+?)</span>""",
                setOf(RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE),
            )
            // Strategy A needs an h3 link followed, anywhere later, by a span whose class starts
            // with content-right_. Because of DOT_MATCHES_ALL, a match can reach across into later
            // results.
            for (m in resultRe1.findAll(html)) {
                val href = stripHtml(m.groupValues[1])
                val title = stripHtml(m.groupValues[2])
                val desc = stripHtml(m.groupValues[3])
                if (title.isBlank()) continue
                // javascript: links carry no address, so those entries are dropped rather than
                // passed to unwrapUrl.
                if (href.startsWith("javascript:")) continue
                results.add(WebSearchResult(title, desc, unwrapUrl(href)))
            }

            // 策略 B：按实际 DOM, h3 > a 下一段是 <div class="c-abstract"> 包含摘要.
            if (results.isEmpty()) {
                // Strategy B runs only if A found nothing. It does not capture the href, so its
                // results always have an empty URL.
                val resultRe2 = Regex(
                    """<h3[^>]*>\s*<a[^>]*>(.+?)</a>\s*</h3>.*?<div[^>]*class="c-abstract"[^>]*>(.+?)</div>""",
                    setOf(RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE),
                )
                for (m in resultRe2.findAll(html)) {
                    val title = stripHtml(m.groupValues[1])
                    val snippet = stripHtml(m.groupValues[2])
                    // Entries whose title is blank after tags are stripped are dropped; the
                    // snippet may be blank.
                    if (title.isNotBlank()) results.add(WebSearchResult(title, snippet, ""))
                }
            }

            // 策略 C：宽松兜底 - 任何带 http 的 link.
            if (results.isEmpty()) {
                // Strategy C runs only if both A and B found nothing. It takes any absolute link
                // whose anchor text is 5 to 200 characters without nested tags.
                val urlRe = Regex("""<a[^>]*href="(https?://[^"]+)"[^>]*>([^<]{5,200})</a>""", RegexOption.IGNORE_CASE)
                for (m in urlRe.findAll(html)) {
                    val href = stripHtml(m.groupValues[1])
                    val title = stripHtml(m.groupValues[2])
                    if (title.isBlank() || href.length <= 15) continue
                    results.add(WebSearchResult(title, "", unwrapUrl(href)))
                }
            }
            // Only the first 5 matches are kept, against 8 for the Bing parser.
            results.take(5)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            emptyList()
        }
    }

    // ==================== 结果解析 ====================
    /**
     * 必应结果页解析：按 <li class="b_algo"> 切块，取 h2 > a 的链接和标题、第一个 <p> 作为摘要.
     */
    private fun parseBingResults(html: String): List<WebSearchResult> {
        // Each match marks the start of one b_algo result item; the text between two consecutive
        // markers is treated as one result block.
        val blocks = Regex("""<li[^>]*class="b_algo"""", RegexOption.IGNORE_CASE).findAll(html).toList()
        val results = mutableListOf<WebSearchResult>()
        for (i in blocks.indices) {
            // For example, markers at 100..120 and 500..520 give blocks 121 until 500 and 521
            // until the end of the HTML; the opening tag's remaining attributes are part of the
            // block.
            val start = blocks[i].range.last + 1
            val end = if (i + 1 < blocks.size) blocks[i + 1].range.first else html.length
            val block = html.substring(start, end)
            // Only the first h2 > a in a block is used, and blocks without one are skipped.
            val m = Regex("""<h2[^>]*>\s*<a[^>]*href="([^"]+)"[^>]*>([\s\S]*?)</a>""", RegexOption.IGNORE_CASE)
                .find(block) ?: continue
            // stripHtml runs before unwrapUrl, so an &amp; in the href is turned into & before the
            // u= parameter is searched.
            val url = unwrapUrl(stripHtml(m.groupValues[1]))
            val title = stripHtml(m.groupValues[2])
            // The snippet is the first <p> anywhere in the block and is empty when the block has
            // none.
            val snippet = Regex("""<p[^>]*>([\s\S]*?)</p>""", RegexOption.IGNORE_CASE)
                .find(block)?.groupValues?.get(1)?.let { stripHtml(it) } ?: ""
            // The startsWith("http") test drops relative links whose wrapper had no u= parameter.
            if (title.isNotBlank() && url.startsWith("http")) {
                results.add(WebSearchResult(title, snippet, url))
            }
        }
        // The cap is applied after filtering, so up to 8 valid results are returned.
        return results.take(8)
    }

    /**
     * OpenAI 兼容格式 (choices[0].message) 的联网搜索结果解析：
     * 优先取 message 中的 search_results，其次解析 content 中的 [n] [标题](url) 引用.
     */
    private fun parseOpenAiResults(json: String): List<WebSearchResult> {
        return try {
            // The parameter named json shadows the field, so this.json is needed to reach the
            // parser.
            val root = this.json.parseToJsonElement(json).jsonObject
            val choices = root["choices"]?.jsonArray ?: return emptyList()
            if (choices.isEmpty()) return emptyList()
            val msg = choices[0].jsonObject["message"]?.jsonObject ?: return emptyList()

            // message 中独立的 search_results 块
            val searchResultsArr = msg["search_results"]?.jsonArray
            // isNullOrEmpty smart-casts the array, so the block below works on a non-null array.
            if (!searchResultsArr.isNullOrEmpty()) {
                // take(8) runs before items with missing or blank titles are filtered out, so this
                // path can return fewer than 8 results even when more exist.
                val url1 = searchResultsArr.take(8).mapNotNull { item: JsonElement ->
                    val o = item.jsonObject
                    val title: String = o["title"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null
                    if (title.isBlank()) return@mapNotNull null
                    WebSearchResult(
                        title,
                        o["snippet"]?.jsonPrimitive?.contentOrNull ?: o["content"]?.jsonPrimitive?.contentOrNull ?: "",
                        o["url"]?.jsonPrimitive?.contentOrNull ?: o["link"]?.jsonPrimitive?.contentOrNull ?: "",
                    )
                }
                // If the model returned no labeled results, fall through to message.content parsing below.
                if (url1.isNotEmpty()) return url1
            }

            // 兜底：模型把搜索结果 inline 到 content 中时解析引用
            val content = msg["content"]?.jsonPrimitive?.contentOrNull ?: return emptyList()
            // 格式：[1] [title](url)
            val reList = Regex("""\[(\d+)]\s*\[([^\]]+)]\((https?://[^)]+)\)""").findAll(content).mapNotNull { m ->
                val title = m.groupValues[2]
                // The bracket pattern requires at least one character, but a title made only of
                // spaces is still possible and is dropped here.
                if (title.isBlank()) return@mapNotNull null
                WebSearchResult(title, "", m.groupValues[3])
            }.toList().take(8)
            // An answer without such citations returns an empty list, which makes search fall
            // back.
            return reList
        } catch (ce: CancellationException) {
            throw ce
        } catch (_: Exception) { return emptyList() }
    }

    /**
     * Kimi — 从 content 中解析 [N] title (url) 格式.
     */
    private fun parseKimiResults(json: String): List<WebSearchResult> {
        return try {
            val root = this.json.parseToJsonElement(json).jsonObject
            val choices = root["choices"]?.jsonArray ?: return emptyList()
            // choices[0] on an empty array throws; the catch below turns that into an empty list.
            val msg = choices[0].jsonObject["message"]?.jsonObject ?: return emptyList()
            val content = msg["content"]?.jsonPrimitive?.contentOrNull ?: return emptyList()

            // Kimi 格式: [1] 标题 (url)，没有时再找 [标题](url)
            val refs = mutableListOf<WebSearchResult>()
            val reList = Regex("""\[(\d+)]\s*([^\[(]+?)\s*\(?(https?://[^)\s]+)\)?""").findAll(content)
            reList.forEach { m ->
                refs.add(WebSearchResult(m.groupValues[2].trim(), "", m.groupValues[3]))
            }
            // The markdown link form "[title](url)" is tried only when the numbered form matched
            // nothing.
            if (refs.isEmpty()) {
                val rLinkRe = Regex("""\[([^\]]+)]\((https?://[^)]+)\)""")
                rLinkRe.findAll(content).forEach { m ->
                    refs.add(WebSearchResult(m.groupValues[1], "", m.groupValues[2]))
                }
            }
            // Kimi results always have an empty snippet, and blank titles are not filtered.
            refs.take(8)
        } catch (ce: CancellationException) { throw ce } catch (_: Exception) { emptyList() }
    }

    /**
     * 解析 Anthropic 兼容格式的联网检索结果
     * 对应的返回格式为: {"content":[{"type":"web_search_tool_result","content":[{"title":"...","url":"...","snippet":"..."}]}]}
     */
    private fun parseAnthropicResults(json: String): List<WebSearchResult> {
        return try {
            val root = this.json.parseToJsonElement(json).jsonObject
            val contentArr = root["content"]?.jsonArray ?: return emptyList()
            val results = mutableListOf<WebSearchResult>()
            for (block in contentArr) {
                val blockObj = block.jsonObject
                val blockType = blockObj["type"]?.jsonPrimitive?.contentOrNull
                // Only web_search_tool_result blocks are read here; the inline Claude parser also
                // accepts tool_result.
                if (blockType == "web_search_tool_result") {
                    val searchArr = blockObj["content"]?.jsonArray ?: continue
                    for (item in searchArr) {
                        val o = item.jsonObject
                        val title = o["title"]?.jsonPrimitive?.contentOrNull ?: ""
                        val url = o["url"]?.jsonPrimitive?.contentOrNull ?: ""
                        // snippet falls back to content, and then to an empty string.
                        val snippet = o["snippet"]?.jsonPrimitive?.contentOrNull ?: o["content"]?.jsonPrimitive?.contentOrNull ?: ""
                        // Items with a blank title are skipped, but an empty url is kept.
                        if (title.isNotBlank()) results.add(WebSearchResult(title, snippet, url))
                    }
                }
            }
            results.take(8)
        } catch (ce: CancellationException) {
            throw ce
        } catch (_: Exception) {
            emptyList()
        }
    }

    /**
     * 自定义网关结果解析：{"results":[{"title":"...","snippet":"...","url":"..."}]}
     */
    private fun parseJsonResults(json: String): List<WebSearchResult> {
        return try {
            val root = this.json.parseToJsonElement(json).jsonObject
            // 尝试 .results 字段
            val results = root["results"]?.jsonArray ?: return emptyList()
            // Items without a title, or with a blank one, are dropped before the cap of 8 is
            // applied.
            results.mapNotNull { item: JsonElement ->
                val o = item.jsonObject
                val title: String = o["title"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null
                if (title.isBlank()) return@mapNotNull null
                WebSearchResult(
                    title,
                    o["snippet"]?.jsonPrimitive?.contentOrNull ?: o["content"]?.jsonPrimitive?.contentOrNull ?: "",
                    o["url"]?.jsonPrimitive?.contentOrNull ?: o["link"]?.jsonPrimitive?.contentOrNull ?: "",
                )
            }.take(8)
        } catch (ce: CancellationException) { throw ce } catch (_: Exception) { emptyList() }
    }

    /**
     * 智谱 web_search 接口结果解析：{"search_result":[{"title","content","link","media","publish_date"}]}
     */
    private fun parseZhipuResults(json: String): List<WebSearchResult> {
        return try {
            val root = this.json.parseToJsonElement(json).jsonObject
            val results = root["search_result"]?.jsonArray ?: return emptyList()
            results.mapNotNull { item: JsonElement ->
                val o = item.jsonObject
                val title: String = o["title"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null
                var snippet = o["content"]?.jsonPrimitive?.contentOrNull ?: ""
                val link = o["link"]?.jsonPrimitive?.contentOrNull ?: ""
                // media is kept even when it is blank, while publish_date is dropped when blank.
                val media = o["media"]?.jsonPrimitive?.contentOrNull
                val publishDate = o["publish_date"]?.jsonPrimitive?.contentOrNull?.takeIf { it.isNotBlank() }
                // 来源和发布日期放在摘要前面
                val meta = listOfNotNull(media, publishDate).joinToString(" ")
                // For example, media "Foo" with content "text" gives the snippet "[Foo] text".
                // When both media and publish_date are missing, the snippet is left unchanged.
                if (meta.isNotBlank()) snippet = "[$meta] $snippet"
                // The blank-title check comes after the snippet is built, so it only decides
                // whether the item is kept.
                if (title.isBlank()) return@mapNotNull null
                WebSearchResult(title, snippet, link)
            }.take(8)
        } catch (ce: CancellationException) { throw ce } catch (_: Exception) { emptyList() }
    }

    /**
     * 智谱 GLM 对话结果解析：先从 content 文本中提取 "1. 标题 — 摘要"，
     * 没有再从 tool_calls 的 function.arguments 中取 title/query + snippet/content.
     */
    private fun parseGlmResults(json: String): List<WebSearchResult> {
        return try {
            val root = this.json.parseToJsonElement(json).jsonObject
            val choices = root["choices"]?.jsonArray ?: return emptyList()
            if (choices.isEmpty()) return emptyList()
            val msg = choices[0].jsonObject["message"]?.jsonObject ?: return emptyList()

            // Numbered lines in the answer text are preferred; tool_calls are read only when the
            // text gives no results.
            val content = msg["content"]?.jsonPrimitive?.contentOrNull
            if (content != null && content.isNotBlank()) {
                val textResults = parseTextResults(content)
                if (textResults.isNotEmpty()) return textResults
            }

            val toolCalls = msg["tool_calls"]?.jsonArray
            if (toolCalls != null && toolCalls.isNotEmpty()) {
                val refs = mutableListOf<WebSearchResult>()
                for (call in toolCalls) {
                    val fn = call.jsonObject["function"]?.jsonObject ?: continue
                    val argsText = fn["arguments"]?.jsonPrimitive?.contentOrNull ?: continue
                    // arguments is a JSON string nested in the reply. A malformed one skips only
                    // that call, not the whole parse.
                    val args = (
                        try {
                            this.json.parseToJsonElement(argsText).jsonObject
                        } catch (ce: CancellationException) {
                            throw ce
                        } catch (_: Exception) {
                            null
                        }
                        ) ?: continue
                    // The title falls back to the search query when no title is present, and calls
                    // with neither are skipped.
                    val title = args["title"]?.jsonPrimitive?.contentOrNull
                        ?: args["query"]?.jsonPrimitive?.contentOrNull
                        ?: continue
                    val snippet = args["snippet"]?.jsonPrimitive?.contentOrNull
                        ?: args["content"]?.jsonPrimitive?.contentOrNull
                        ?: ""
                    // Neither GLM path yields URLs, so formatResults prints these entries without
                    // a link part.
                    refs.add(WebSearchResult(title, snippet, ""))
                }
                // An empty refs list falls through to the empty list below.
                if (refs.isNotEmpty()) return refs.take(5)
            }
            emptyList()
        } catch (ce: CancellationException) {
            throw ce
        } catch (_: Exception) {
            emptyList()
        }
    }

    // ==================== 解析 ====================
    private fun parseTextResults(text: String): List<WebSearchResult> {
        // Scans the text line by line and keeps only numbered lines that contain a dash-type
        // separator, capped at 5.
        val results = mutableListOf<WebSearchResult>()
        for (line in text.lines()) {
            val l = line.trim()
            // Lines that start with 【 are never treated as results, even when they are numbered.
            if (l.startsWith("【"))
                continue
            // 匹配 "1. 搜索结果1 — 摘要" 或 "1. 搜索结果1 - ..."
            val m = Regex("""^(\d+)[\.\s]+(.+?)\s*[—–-]\s*(.*)$""").find(l)
            if (m != null) {
                val title = m.groupValues[2].trim()
                val snippet = m.groupValues[3].trim()
                if (title.isNotBlank()) results.add(WebSearchResult(title, snippet, ""))
            }
        }
        return results.take(5)
    }

    // ==================== HTML 工具 ====================
    /**
     * 从跳转包装中提取目标 URL：?u=xxx
     * 若包装没暴露 u 参数，直接返回原链接。
     */
    private fun unwrapUrl(href: String): String {
        // Absolute links are returned untouched, even when they carry a u= parameter themselves.
        val clean = href.trim()
        if (clean.startsWith("http://") || clean.startsWith("https://")) return clean
        // 跳转链接用 ?u=xxx 或 &u=xxx 携带目标地址
        Regex("""[?&]u=([^&]+)""", RegexOption.IGNORE_CASE).find(clean)?.let {
            return try { it.groupValues[1].decodeURLQueryComponent() } catch (e: CancellationException) { throw e } catch (_: Exception) { clean }
        }
        return clean
    }

    // ==================== HTML 工具 ====================
    private fun stripHtml(html: String): String {
        // Tags are removed first and &amp; is decoded last, so "&amp;lt;" ends up as "&lt;" rather
        // than "<". Runs of whitespace, including newlines, collapse to single spaces, so the
        // output is one line.
        return html
            .replace(Regex("<[^>]+>"), "")
            .replace("&quot;", "\"")
            .replace("&lt;", "<")
            .replace("&gt;", ">")
            .replace("&nbsp;", " ")
            .replace("&amp;", "&")
            .replace(Regex("\\s+"), " ")
            .trim()
    }

    private fun extractTitle(html: String): String {
        // Only the first <title> is used, and its content is stripped of tags and entities.
        val m = Regex("""<title[^>]*>(.*?)</title>""", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)).find(html)
        return if (m != null) stripHtml(m.groupValues[1]) else ""
    }

    private fun extractText(html: String): String {
        // Whole script, style, nav, header, footer and aside elements are removed before the body
        // is located, so their text never reaches the result. The lazy match stops at the first
        // closing tag, so nested same-name elements leave some content behind.
        var text = html
        // 移除 script, style, nav, header, footer, aside
        text = text.replace(Regex("<script[^>]*>[\\s\\S]*?</script>", RegexOption.IGNORE_CASE), "")
        text = text.replace(Regex("<style[^>]*>[\\s\\S]*?</style>", RegexOption.IGNORE_CASE), "")
        text = text.replace(Regex("<nav[^>]*>[\\s\\S]*?</nav>", RegexOption.IGNORE_CASE), "")
        text = text.replace(Regex("<header[^>]*>[\\s\\S]*?</header>", RegexOption.IGNORE_CASE), "")
        text = text.replace(Regex("<footer[^>]*>[\\s\\S]*?</footer>", RegexOption.IGNORE_CASE), "")
        text = text.replace(Regex("<aside[^>]*>[\\s\\S]*?</aside>", RegexOption.IGNORE_CASE), "")
        // 先尝试找到 <body> 内容
        val bodyRe = Regex("<body[^>]*>([\\s\\S]*?)</body>", RegexOption.IGNORE_CASE)
        val bodyM = bodyRe.find(text)
        // Without a <body>…</body> pair, the whole cleaned document, including head content, is
        // stripped and returned.
        if (bodyM != null) text = bodyM.groupValues[1]
        return stripHtml(text)
    }

    /** 将搜索结果格式化为文本 */
    override fun formatResults(results: List<WebSearchResult>): String {
        // For example, a result with title T, snippet S and url U is printed as "1. T — S [U]".
        // The bracketed part is left out when url is null or blank, and numbering starts at 1.
        if (results.isEmpty()) return "（未找到相关结果）"
        return results.mapIndexed { i, r ->
            val urlPart = if (!r.url.isNullOrBlank()) " [${r.url}]" else ""
            "${i + 1}. ${r.title} — ${r.snippet}$urlPart"
        }.joinToString("\n")
    }

    /** 将网页内容格式化为文本 */
    override fun formatPage(result: PageResult): String {
        // An error takes precedence: the error text is returned even if a title or content is also
        // set.
        if (result.error != null) return "（${result.error}）"
        val lines = mutableListOf<String>()
        if (result.title.isNotBlank()) lines.add("【网页标题】${result.title}")
        if (result.content.isNotBlank()) {
            val text = result.content
            // Content longer than 3000 characters is cut to 3000 and marked with "..."; shorter
            // content is kept whole.
            val capped = if (text.length > 3000) text.take(3000) + "..." else text
            lines.add("【网页内容】\n$capped")
        }
        // Title and content sections are separated by a blank line; a page with both blank gets
        // the no-content message.
        return if (lines.isEmpty()) "（网页无内容）" else lines.joinToString("\n\n")
    }
}
