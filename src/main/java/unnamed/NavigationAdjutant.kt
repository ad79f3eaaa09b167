/*
 * Turns a free-text travel request into a structured MovePlan by running a tool-calling chat loop
 * against the LLM gateway. runAgentLoop sends a system prompt built from the city's metro data and
 * runs each returned tool call locally through executeTool. The text results go back to the model
 * as tool messages until it stops calling tools, calls plan_move, a call fails, or twelve turns
 * pass. The saved plan_move arguments are then resolved into time, fare and coordinates by
 * buildMovePlan, using findAoi, distanceBetween and the nested MetroRouter and TransportModes
 * wrappers. Apart from the gateway, the adjutant keeps no state between calls; each loop owns its
 * own message list.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * 导航副官 agent — Function Calling 多轮工具调用循环。
 *
 * LLM 主动调用 search_place/look_around/find_metro_route/plan_move/arrive，
 * 代码执行工具返回结果回传 LLM，直到 LLM 不再调用工具、调用了 plan_move 或达到轮数上限。
 */
class NavigationAdjutant(private val gateway: LlmGateway) {

    /**
     * The metro router under the names this adjutant calls it: calls without INSTANCE, stations as
     * StationRef(name, line), routes with typed segments (city "suzhou" when none is given).
     */
    object MetroRouter {
        /**
         * A station reduced to its name and line label; the line string is shown to the model as
         * "N号线" in tool results.
         */
        data class StationRef(val name: String, val line: String)

        /**
         * Carries totalMin in minutes; buildMovePlan sums the segments' stops and takes the first
         * segment's line as the plan's line name.
         */
        class Route(val totalMin: Int, val segments: List<unnamed.MetroRouter.Segment>, val transfers: Int, val description: String)

        /**
         * Resolved on every access, so each wrapper call goes straight to the singleton.
         */
        private val router: unnamed.MetroRouter get() = unnamed.MetroRouter.INSTANCE

        /**
         * Casts each element to MetroStation, so a list holding anything else fails with
         * ClassCastException; a null list becomes an empty result.
         */
        private fun refs(stations: List<*>?): List<StationRef> =
            stations.orEmpty().map { it as unnamed.MetroRouter.MetroStation }.map { StationRef(it.name, it.line) }

        /**
         * Always reads the "suzhou" data, whatever city the context names; the other members take
         * cityId explicitly.
         */
        val aoiStations: Map<String, List<StationRef>> get() = aoiStationsForCity("suzhou")

        fun findStationsByAoi(aoiName: String, cityId: String): List<StationRef> = refs(router.findStationsByAoi(aoiName, cityId))

        /**
         * Returns null when the router finds no route, which executeTool and buildMovePlan treat
         * as the cue for station hints or a straight-line estimate.
         */
        fun findRoute(from: String, to: String, cityId: String = "suzhou"): Route? =
            router.findRoute(from, to, cityId)?.let { r ->
                Route(r.totalMin, r.segments.map { it as unnamed.MetroRouter.Segment }, r.transfers, r.description)
            }

        fun searchStations(query: String, cityId: String): List<String> = router.searchStations(query, cityId).map { it as String }

        /**
         * Casts keys and every station entry to String, so the router's untyped map becomes a
         * typed line-to-stations map.
         */
        fun getLineStationsForCity(cityId: String): Map<String, List<String>> =
            (router.getLineStationsForCity(cityId) as Map<*, *>).entries.associate { (line, stations) -> line as String to (stations as List<*>).map { it as String } }

        fun getLineDescriptionsForCity(cityId: String): Map<String, String> =
            (router.getLineDescriptionsForCity(cityId) as Map<*, *>).entries.associate { (line, text) -> line as String to text as String }

        /**
         * Maps each AOI name to its stations as StationRef lists; searchPlaces scans this map to
         * find which AOI and line a matched station belongs to.
         */
        fun aoiStationsForCity(cityId: String): Map<String, List<StationRef>> =
            (router.`aoiStationsForCity$app_debug`(cityId) as Map<*, *>).entries.associate { (aoi, stations) -> aoi as String to refs(stations as List<*>) }
    }

    data class AdjutantContext(
        val currentAoiId: String,
        val currentAoiName: String,
        val currentLat: Double,
        val currentLng: Double,
        val homeAoiId: String,
        val workAoiId: String,
        val cash: Long,
        val savings: Long,
        val repo: Persona3,
        val cityName: String,
        val cityId: String
    ) {
        /**
         * A getter, so every read queries the router again using the current AOI name and city.
         */
        val nearbyLines: List<MetroRouter.StationRef>
            get() = MetroRouter.findStationsByAoi(currentAoiName, cityId)
    }

    /**
     * etaSec is in seconds and fare a whole-number amount; subLabel, subX and subY give the final
     * display point, which may be a district inside the destination AOI.
     */
    data class MovePlan(
        val toAoi: String, val mode: String, val etaSec: Long,
        val routeDescription: String, val fromStation: String, val toStation: String,
        val lineName: String, val stops: Int, val transfers: Int, val fare: Long,
        val subLabel: String, val subX: Double, val subY: Double
    )

    /** The travel-mode helpers (TransportModes.INSTANCE) under the names this adjutant calls them. */
    object TransportModes {
        fun getModeLabel(mode: String): String = unnamed.TransportModes.INSTANCE.getModeLabel(mode)
        fun normalizeMode(mode: String): String = unnamed.TransportModes.INSTANCE.normalizeMode(mode)
        /**
         * Callers pass (0,0) and (dist,0), so the straight-line distance is carried as a pure x
         * offset.
         */
        fun estimateTravelTime(fromX: Double, fromY: Double, toX: Double, toY: Double, mode: String, isTransferWalk: Boolean, useTrafficFactor: Boolean): Long =
            unnamed.TransportModes.INSTANCE.estimateTravelTime(fromX, fromY, toX, toY, mode, isTransferWalk, useTrafficFactor)
    }

    // ---- 工具执行 ----

    /** 工具执行 — 纯代码，无 LLM */
    fun executeTool(name: String, args: Map<String, String>, ctx: AdjutantContext): String {
        // Every branch returns text for the model, including errors, so a bad call becomes a
        // message the model can react to rather than an exception.
        return when (name) {
            "search_place" -> {
                // A missing required argument returns early from executeTool with an error string
                // instead of searching.
                val query = args["query"] ?: return "❌ 缺少 query 参数"
                searchPlaces(query, ctx.repo, ctx.cityId)
            }

            "look_around" -> {
                val lines = ctx.nearbyLines
                // Example: two refs (A,"1") and (B,"4") give "A站(1号线)、B站(4号线)".
                val lineInfo = if (lines.isNotEmpty()) lines.joinToString("、") { "${it.name}站(${it.line}号线)" } else "无地铁站"
                "📍 在${ctx.currentAoiName}。最近地铁：$lineInfo"
            }

            "find_metro_route" -> {
                val fromStation = args["from_station"] ?: return "❌ 缺少 from_station"
                val toStation = args["to_station"] ?: return "❌ 缺少 to_station"
                val route = MetroRouter.findRoute(fromStation, toStation, ctx.cityId)
                if (route == null) {
                    // Both station names are fuzzy-searched, merged, deduplicated and cut to five
                    // so the model gets candidate names to retry with; if neither search matches,
                    // the hint is empty.
                    val hint = (MetroRouter.searchStations(fromStation, ctx.cityId) + MetroRouter.searchStations(toStation, ctx.cityId))
                        .distinct().take(5).joinToString("、")
                    "❌ 找不到路线。试试: $hint"
                } else {
                    route.description
                }
            }

            "plan_move" -> {
                // Only produces a confirmation text; the real plan is built from the same
                // arguments after the loop ends.
                val dest = args["destination"] ?: "未知"
                val mode = args["mode"] ?: "metro"
                val summary = args["route_summary"] ?: ""
                "✅ 移动方案已确认：前往 $dest，${TransportModes.getModeLabel(mode)}。$summary"
            }

            "arrive" -> {
                // Has no effect on the loop; only plan_move arguments end it early.
                val dest = args["destination"] ?: "目的地"
                val summary = args["summary"] ?: ""
                "✅ 已到达 $dest。$summary"
            }

            else -> "❌ 未知工具: $name"
        }
    }

    // ---- MovePlan 构建 ----

    /** 从 plan_move 的最终参数构建结构化 MovePlan */
    fun buildMovePlan(args: Map<String, String>, ctx: AdjutantContext): MovePlan? {
        // Without a destination there is nothing to plan, so null is returned and runAgentLoop
        // returns null too.
        val dest = args["destination"] ?: return null
        // Normalised before the mode checks below, so the "metro", "taxi" and "drive" comparisons
        // see the canonical form.
        val mode = TransportModes.normalizeMode(args["mode"] ?: "metro")
        val summary = args["route_summary"] ?: ""

        val fromStation: String = args["from_station"] ?: ""
        val toStation: String = args["to_station"] ?: ""
        val planSubLabel = args["sub_label"] ?: ""

        // A destination that findAoi cannot resolve, including a request for home, yields no plan.
        val destAoi = findAoi(dest, ctx.repo) ?: return null
        // sub_label 优先：LLM 指定的 POI 或子区域名（精确到具体地点）
        val subRef = if (planSubLabel.isNotEmpty()) {
            // Matching works both ways on substrings, so "山塘街" matches a district named "山塘街区" and
            // vice versa; the first district that matches wins.
            ctx.repo.districts.find { it.name.contains(planSubLabel) || planSubLabel.contains(it.name) }
        } else null
        val from = ctx.repo.find(ctx.currentAoiId)

        // 根据模式决定时间（代码算，LLM 不参与）
        var lineName = ""
        var routeDescription = summary
        var stops = 0; var transfers: Int = 0; var fare: Long = 0L
        val etaSec: Long

        // The metro branch needs both station names; metro with a missing station falls through to
        // the distance estimate below, like walk or taxi.
        if (mode == "metro" && fromStation.isNotEmpty() && toStation.isNotEmpty()) {
            val route = MetroRouter.findRoute(fromStation, toStation, ctx.cityId)
            if (route != null) {
                // Route minutes plus a fixed 300 seconds; e.g. a 20-minute route gives 1200 + 300
                // = 1500 seconds.
                etaSec = (route.totalMin * 60L) + 300L
                lineName = route.segments.firstOrNull()?.line ?: ""
                stops = route.segments.sumOf { it.stops }; transfers = route.transfers
                if (routeDescription.isEmpty()) routeDescription = route.description
                // 票价按直线距离计算，起点未知时按 10km 估
                val dist = if (from != null) Math.hypot(destAoi.lat - from.lat, destAoi.lng - from.lng) else 10000.0
                // A zero distance, e.g. origin and destination at the same point, gives a fare of
                // 0.
                fare = if (dist > 0.0) FareCalculator.fareForDistance(dist) else 0L
            } else {
                // BFS 找不到路线时 fallback 到距离估算
                AppLogger.warn("NavigationAdjutant", "BFS route not found: $fromStation → $toStation, fallback to straight-line")
                val dist = distanceBetween(from, destAoi)
                // The traffic factor is off here regardless of destination.
                etaSec = TransportModes.estimateTravelTime(0.0, 0.0, dist, 0.0, "metro", false, false)
                fare = FareCalculator.fareForDistance(dist)
                // The model's summary is replaced because it described a route the router could
                // not confirm.
                routeDescription = "🚇 $fromStation→$toStation 约${etaSec/60}分钟"
            }
        } else {
            // Reached for every non-metro mode and for metro without both stations.
            val dist = distanceBetween(from, destAoi)
            // The last flag is true only when the destination is the current AOI.
            etaSec = TransportModes.estimateTravelTime(0.0, 0.0, dist, 0.0, mode, false, destAoi.id == ctx.currentAoiId)
            // 打车/自驾：起步 1300，超出 3km 部分每公里 240
            fare = if (mode == "taxi" || mode == "drive") ((dist - 3000.0).coerceAtLeast(0.0) / 1000.0 * 240.0).toLong() + 1300L else 0L
            // Integer division, so 1500 seconds shows as 25 minutes.
            if (routeDescription.isEmpty()) routeDescription = "${TransportModes.getModeLabel(mode)}约${etaSec/60}分钟"
        }

        // subRef can only be set when sub_label is non-empty, so the label is either sub_label or
        // the destination text; coordinates fall back to the destination AOI when no district
        // matched.
        return MovePlan(
            destAoi.id, mode, etaSec, routeDescription,
            fromStation, toStation, lineName, stops, transfers, fare,
            if (planSubLabel.isNotEmpty()) planSubLabel else (subRef?.name ?: dest),
            subRef?.lat ?: destAoi.lat, subRef?.lng ?: destAoi.lng
        )
    }

    fun distanceBetween(from: Contact?, to: Contact): Double {
        // An unknown origin is treated as 5000 away rather than failing the plan.
        if (from == null) return 5000.0
        return Math.hypot(to.lat - from.lat, to.lng - from.lng)
    }

    // ---- Function Calling 循环 ----

    suspend fun runAgentLoop(
        intent: String, ctx: AdjutantContext, persona: AgentConfig
    ): MovePlan? {
        // withNavOptions clears tools and toolChoice, so the tool list must be applied after it,
        // as here.
        val config = persona
            .let { withNavOptions(it) }
            .copy(tools = tools, toolChoice = "auto")

        val sysPrompt = buildSystemPrompt(ctx.currentAoiName, ctx.cityName, ctx.cityId)
        // The current location is prefixed to the intent so the first turn already knows where the
        // user stands.
        val userMsg = "我在${ctx.currentAoiName}。$intent"

        val messages = mutableListOf(
            LlmMessage("system", sysPrompt),
            LlmMessage("user", userMsg)
        )

        var plannedArgs: Map<String, String>? = null
        var currentTurn = 1

        // 最多 12 轮
        while (currentTurn < 13) {
            // currentTurn runs 1 to 12, so the model is called at most twelve times.
            AppLogger.debug("NavigationAdjutant", "turn $currentTurn")
            val result = try {
                // The full history is resent on every turn; messages grows by one assistant
                // message plus one tool message per call each round.
                gateway.chat(messages, config)
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation propagates instead of being logged as an LLM
                // failure.
                throw e
            } catch (e: Exception) {
                AppLogger.warn("NavigationAdjutant", "LLM call failed at turn $currentTurn: ${e.message}")
                // Any other error ends the loop with no plan, even if plan_move arguments were
                // collected on an earlier turn.
                return null
            }

            if (result.toolCalls.isEmpty()) {
                AppLogger.debug("NavigationAdjutant", "no tool calls, breaking")
                // A reply without tool calls ends the loop; plannedArgs is still null here, so the
                // result is null.
                break
            }

            // 构造 assistant message 时携带 tool_calls
            messages.add(LlmMessage("assistant", result.content.ifEmpty { null }, toolCalls = result.toolCalls))

            for (call in result.toolCalls) {
                // A call without a function payload gets no tool reply.
                val fn = call.function ?: continue
                val args = parseArgs(fn.arguments)
                AppLogger.debug("NavigationAdjutant", "  tool: ${fn.name}($args)")

                // A missing name becomes "", which executeTool answers with its unknown-tool
                // message.
                val toolResult = executeTool(fn.name ?: "", args, ctx)
                AppLogger.debug("NavigationAdjutant", "  result: ${toolResult.take(120)}")
                // Each result is tied to its call by toolCallId and follows the assistant message
                // that issued it, which tool-calling chat APIs of this kind expect.
                messages.add(LlmMessage("tool", toolResult, toolCallId = call.id, name = fn.name))

                // If several plan_move calls come in one turn, the last one's arguments win, and
                // every call in the turn is still executed first.
                if (fn.name == "plan_move") plannedArgs = args
                // arrive 只作结束信号，不产生移动方案
                if (fn.name == "arrive") Unit
            }

            // Stops after the whole turn's calls are answered, not at the plan_move call itself.
            if (plannedArgs != null) break

            currentTurn++
        }

        return plannedArgs?.let { buildMovePlan(it, ctx) }
    }

    fun parseArgs(json: String?): Map<String, String> {
        // Null, empty or whitespace-only arguments give an empty map, so tools see every argument
        // as missing.
        if (json.isNullOrBlank()) return emptyMap()
        return try {
            val obj = Json.parseToJsonElement(json).jsonObject
            // Each value must be a JSON primitive; strings lose their quotes, while nested objects
            // or arrays throw.
            obj.mapValues { it.value.jsonPrimitive.content }
        } catch (e: Exception) {
            // Unparseable or non-object input is kept under "raw"; no tool reads that key, so
            // required arguments count as missing.
            mapOf("raw" to json)
        }
    }

    fun findAoi(name: String, repo: Persona3): Contact? {
        // Lookup order: repo.find with the given text, then the first coordinate whose name
        // contains or is contained in it, then a shop match resolved by shop id.
        var found = repo.find(name)
        if (found != null) return found
        found = repo.coordinates.firstOrNull { it.name.contains(name) || name.contains(it.name) }
        if (found != null) return found
        // Home requests stop here, before shop matching, so they resolve only if an exact or
        // coordinate match was found above.
        if (name == "家" || name.contains("回家")) return null
        val shop = repo.shops.firstOrNull { it.name.contains(name) || name.contains(it.name) }
        return if (shop != null) repo.find(shop.id) else null
    }

    companion object {
        // The tool definitions below name their arguments; the Java classes take them in order.
        private fun ApiToolFunction(name: String, description: String, parameters: Map<String, Any>): unnamed.ApiToolFunction =
            unnamed.ApiToolFunction(name, description, parameters)

        /**
         * Every tool is wrapped with the same fixed null, 1 and null arguments around its
         * function.
         */
        private fun ApiTool(function: unnamed.ApiToolFunction): unnamed.ApiTool = unnamed.ApiTool(null, function, 1, null)

        val searchPlaceTool = ApiTool(function = ApiToolFunction(
            name = "search_place",
            description = "模糊搜索苏州地点/地铁站/城区。输入自然语言描述，返回匹配的地点列表（含所在城区、最近地铁站）。",
            parameters = mapOf(
                "type" to "object",
                "properties" to mapOf(
                    "query" to mapOf("type" to "string", "description" to "搜索词，如 山塘街、石路、苏州站、平江路"),
                ),
                "required" to listOf("query")
            )
        ))

        val lookAroundTool = ApiTool(function = ApiToolFunction(
            name = "look_around",
            description = "查看当前位置：在哪个城区、最近的地铁站有哪些（含线路名）。",
            parameters = mapOf(
                "type" to "object",
                "properties" to emptyMap<String, Any>(),
                "required" to emptyList<String>()
            )
        ))

        val findMetroRouteTool = ApiTool(function = ApiToolFunction(
            name = "find_metro_route",
            description = "查询苏州地铁任意两站之间的最佳路线。返回换乘方案、站数、耗时。",
            parameters = mapOf(
                "type" to "object",
                "properties" to mapOf(
                    "from_station" to mapOf("type" to "string", "description" to "出发站名"),
                    "to_station" to mapOf("type" to "string", "description" to "目标站名"),
                ),
                "required" to listOf("from_station", "to_station")
            )
        ))

        val planMoveTool = ApiTool(function = ApiToolFunction(
            name = "plan_move",
            description = "确认移动方案并出发。传入目的地AOI、地铁站、路线摘要。同AOI近距离(<1km)可用walk模式。",
            parameters = mapOf(
                "type" to "object",
                "properties" to mapOf(
                    "destination" to mapOf("type" to "string", "description" to "目的地AOI或地点名"),
                    "mode" to mapOf("type" to "string", "description" to "出行方式：metro/walk/taxi/drive"),
                    "route_summary" to mapOf("type" to "string", "description" to "路线摘要，如 2号线直达17站36分钟"),
                    "from_station" to mapOf("type" to "string", "description" to "出发地铁站名(仅metro模式)"),
                    "to_station" to mapOf("type" to "string", "description" to "目标地铁站名(仅metro模式)"),
                    "sub_label" to mapOf("type" to "string", "description" to "终点POI/子区域名，如 山塘街"),
                ),
                "required" to listOf("destination", "mode")
            )
        ))

        val arriveTool = ApiTool(function = ApiToolFunction(
            name = "arrive",
            description = "到达目的地，结束导航。仅在对方说'到了'或导航完成时调用。",
            parameters = mapOf(
                "type" to "object",
                "properties" to mapOf(
                    "destination" to mapOf("type" to "string"),
                    "summary" to mapOf("type" to "string"),
                ),
                "required" to listOf("destination")
            )
        ))

        /**
         * This list is what runAgentLoop attaches to the config; the tool names must match the
         * branches in executeTool.
         */
        val tools: List<ApiTool> = listOf(searchPlaceTool, lookAroundTool, findMetroRouteTool, planMoveTool, arriveTool)

        // ---- Prompt 构建 ----

        /** 在 AgentConfig 基础上叠加导航专属设置 */
        fun withNavOptions(base: AgentConfig): AgentConfig {
            // Overrides tuning and purpose and clears tools, tool choice and response format, so
            // callers decide separately whether tools are sent.
            return base.copy(
                temperature = 0.7,
                maxTokens = 800,
                tools = null,
                toolChoice = null,
                responseFormat = null,
                purpose = "navigation"
            )
        }

        fun buildSystemPrompt(currentAoiName: String, cityName: String, cityId: String): String {
            val lineStations = MetroRouter.getLineStationsForCity(cityId)
            // Example: lines "1" and "2" give "1号线=…；2号线=…".
            val lineDescs = MetroRouter.getLineDescriptionsForCity(cityId).entries
                .joinToString("；") { "${it.key}号线=${it.value}" }
            // Embeds the metro map in the prompt so the model can pick station names for
            // find_metro_route without first searching.
            val aoiStations = MetroRouter.aoiStationsForCity(cityId)
                .entries
                .joinToString("、") { (aoi, stations) ->
                    // 每个城区取前两个站：站名(线路号)
                    val desc = stations.take(2).joinToString("/") { "${it.name}(${it.line})" }
                    "${aoi}[$desc]"
                }

            // trimIndent removes the common leading whitespace; the city name, line descriptions,
            // AOI stations and current location are substituted into the fixed flow rules.
            return """
你是${cityName}AI导航agent。用户用自然语言描述想去哪。你必须执行完整流程：
1. search_place 解析用户描述→找到目标地点+所在城区
2. look_around 确认当前位置+最近地铁站
3. find_metro_route 查询地铁路线（仅跨城区且>1km时）
4. plan_move 确认方案并出发
5. arrive 到达结束（仅在导航完成时）

⚠️ 必须执行到 plan_move！不能只查路线不出发！优先地铁。
⚠️ 同AOI短距离(<1km)直接用walk模式，不查地铁。
⚠️ 每次只调用一个工具，等结果回来再决定下一步。

${cityName}地铁线路：$lineDescs

城区地铁站：$aoiStations

当前位置：$currentAoiName
""".trimIndent()
        }

        fun searchPlaces(query: String, repo: Persona3, cityId: String): String {
            val trimmed = query.trim()
            // A whitespace-only query is rejected before matching, since an empty string is
            // contained in every name.
            if (trimmed.isEmpty()) return "❌ 请输入搜索词"

            // Local to this method; the fields feed both the dedupe key and the formatted output
            // line.
            data class Hit(val name: String, val cat: String, val aoi: String, val metroStation: String, val metroLine: String)

            val hits = mutableListOf<Hit>()

            // 匹配店铺
            for (shop in repo.shops) {
                /**
                 * Substring matching in both directions, so a query longer than a shop name still
                 * matches when it contains that name.
                 */
                if (!shop.name.contains(trimmed) && !trimmed.contains(shop.name)) continue
                val coord = repo.coordinates.find { it.id == shop.id }
                /**
                 * The shop's AOI name comes from the coordinate sharing its id, or stays empty
                 * when none does.
                 */
                hits.add(Hit(shop.name, shop.category.ifEmpty { "地点" }, coord?.name ?: "", "", ""))
            }
            // 匹配 AOI 城区
            for (aoi in repo.coordinates) {
                if (!aoi.name.contains(trimmed) && !trimmed.contains(aoi.name)) continue
                val near = MetroRouter.findStationsByAoi(aoi.name, cityId)
                val metro = if (near.isNotEmpty()) near.joinToString("、") { "${it.name}站(${it.line}号线)" } else "无地铁"
                // metroStation here holds the whole joined station list and metroLine is left
                // empty.
                hits.add(Hit(aoi.name, "城区", aoi.name, metro, ""))
            }
            // 匹配地铁站
            for (stationName in MetroRouter.searchStations(trimmed, cityId)) {
                var foundAoi = ""; var foundLine = ""
                // Scans AOIs in map order and stops at the first one that lists the station; if
                // none does, both fields stay empty.
                for ((aoi, stations) in MetroRouter.aoiStationsForCity(cityId)) {
                    val s = stations.find { it.name == stationName }
                    if (s != null) { foundAoi = aoi; foundLine = s.line; break }
                }
                hits.add(Hit("$stationName 地铁站", "地铁站", foundAoi, stationName, foundLine))
            }

            // Hits whose name or station contains either marker string are dropped, then
            // duplicates with the same name, AOI and station are collapsed, keeping the first.
            val deduped = hits
                .filter { !it.metroStation.contains("见子") && !it.metroStation.contains("见AOI") && !it.name.contains("见子") && !it.name.contains("见AOI") }
                .distinctBy { "${it.name}|${it.aoi}|${it.metroStation}" }
            if (deduped.isEmpty()) return "🔍 未找到与\"$trimmed\"相关的地点"

            // At most eight hits are shown, in shop, AOI, station order, so station matches are
            // the first cut when there are many results.
            return deduped.take(8).joinToString("\n") { hit ->
                val metroHint = if (hit.metroStation.isNotEmpty()) "，地铁${hit.metroStation}站(${hit.metroLine}号线)" else ""
                "  • ${hit.name} (${hit.cat}) — ${hit.aoi}$metroHint"
            }
        }
    }
}
