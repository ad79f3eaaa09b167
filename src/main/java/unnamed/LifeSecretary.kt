/*
 * Runs a second LLM pass after each chat turn that turns the exchange, plus a state snapshot, into
 * marker lines, and builds the prompt and state text for that pass. runTurn gets the snapshot from
 * VoicePolicy and builds a system prompt and a turn prompt with the PromptBuilder companion. It
 * sends them through LlmGateway with a secretary config, then splits the reply line by line:
 * relation::propose lines go to the onRelation callback, and every other line goes back to
 * VoicePolicy.applyLifeMarkers as one block. The companion also formats a state summary (position,
 * trip, money, needs, goals, promises, recent narrative) that can end with a city map and a
 * nearby-places section. Nearby places are ordered by category rank adjusted for the current need.
 * The only state kept between calls is the constant tag sets.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * 生活秘书——读刚结束的一轮对话（用户消息 + 回复）和人生状态，让 LLM 输出 life::/move:: 结构化标记，
 * 交给 VoicePolicy 落实。
 *
 * 【关系提议协议 relation::propose】
 *   LLM 输出 relation::propose({"target":"关系标签","reason":"..."}) 时，解析后调用 onRelation 回调，
 *   本类不直接落实关系。
 *
 * 【容错】单条 relation::propose 解析失败只记日志；整轮异常 fail-open（只记日志不抛出），协程取消照常抛出。
 */
class LifeSecretary(private val gateway: LlmGateway) {

    /**
     * A proposal is built only when the JSON has a "target" key; a missing "reason" becomes an
     * empty string rather than skipping the proposal.
     */
    data class RelationProposal(val target: String, val reason: String)

    /** 跑一轮秘书；isLocalProvider 为真才跑（目前恒为真）。
     * 解析到 relation::propose 时调用 onRelation。 */
    suspend fun runTurn(
        personaId: String, userMsg: String, herReply: String,
        aiName: String, userAlias: String,
        config: AgentConfig, policy: VoicePolicy, nowMs: Long,
        onRelation: (suspend (RelationProposal) -> Unit)? = null,
        /** 本轮 persona 的代词，默认"她"。 */
        pronoun: String = "她",
    ) {
        /**
         * Because isLocalProvider returns true for any input, this guard never exits early.
         */
        if (!PromptBuilder.isLocalProvider(config.provider)) return
        /**
         * Both sides of the turn must have non-whitespace text; otherwise no LLM call is made.
         */
        if (userMsg.isBlank() || herReply.isBlank()) return
        try {
            // A null snapshot from the policy ends the turn silently before any LLM call, so no
            // markers are applied.
            val snapshot = policy.buildStateSnapshot(personaId) ?: return
            val messages = listOf(
                LlmMessage("system", PromptBuilder.buildSystemPrompt(aiName, userAlias, pronoun)),
                LlmMessage("user", PromptBuilder.buildTurnPrompt(snapshot, userMsg, herReply, aiName, userAlias, pronoun)),
            )
            // The chat uses the derived secretary config rather than the caller's config.
            val secretaryConfig = PromptBuilder.withSecretaryModel(config)
            // The reply is trimmed so that a whitespace-only answer counts as empty and ends the
            // turn with no markers applied.
            val raw = gateway.chat(messages, secretaryConfig).content.trim()
            if (raw.isEmpty()) return
            // 拆出 relation::propose，其余行交给 policy
            val lifeLines = mutableListOf<String>()
            // The capture group stops at the first closing brace, so it matches only flat JSON
            // objects. Only the first match on a line is used, and any other text on that same
            // line is dropped instead of being passed to the policy.
            val relationRegex = Regex("""relation::propose\(\s*(\{[^}]*\})\s*\)""")
            // Lines are trimmed before matching and collecting, so blank lines inside the reply
            // reach lifeLines as empty strings.
            for (line in raw.lines()) {
                val trimmed = line.trim()
                val maybeMatch = relationRegex.find(trimmed)
                if (maybeMatch != null) {
                    try {
                        // jsonObject throws when the captured text is not a JSON object, and
                        // jsonPrimitive throws when target or reason is an object or array. Both
                        // cases land in the generic catch and are logged as parse failures.
                        val parsed = Json { ignoreUnknownKeys = true }
                            .parseToJsonElement(maybeMatch.groupValues[1]).jsonObject
                        // A missing target skips to the next reply line with no log entry. A JSON
                        // null target is not skipped, because JsonNull's content is the text
                        // "null".
                        val target = parsed["target"]?.jsonPrimitive?.content ?: continue
                        val reason = parsed["reason"]?.jsonPrimitive?.content ?: ""
                        val proposal = RelationProposal(target, reason)
                        // Any other exception from onRelation is caught below as well, so it is logged
                        // as a parse failure and the loop moves on to the next line; cancellation is rethrown.
                        onRelation?.invoke(proposal)
                        // This is logged only after the callback returns normally; a callback that
                        // throws skips it.
                        Logger2.info("LifeSecretary", "relation::propose target=$target reason=$reason")
                    } catch (e: CancellationException) {
                        // In coroutines CancellationException is the java.util.concurrent type,
                        // and it extends Exception. It is rethrown first so that the generic catch
                        // below cannot swallow a cancellation.
                        throw e
                    } catch (_: Exception) {
                        Logger2.warn("LifeSecretary", "failed to parse relation::propose: $trimmed")
                    }
                } else {
                    // Every non-relation line is kept, including any prose the model adds.
                    // Filtering life:: and move:: markers is left to the policy.
                    lifeLines += trimmed
                }
            }
            // Example: a reply of "relation::propose({...})\nlife::eat({...})" leaves only the
            // life::eat line here. A reply with nothing but relation lines leaves lifeLines empty,
            // so applyLifeMarkers is not called.
            val lifeRaw = lifeLines.joinToString("\n")
            if (lifeLines.isNotEmpty()) {
                // The original config is passed on, not the secretary copy.
                policy.applyLifeMarkers(personaId, lifeRaw, nowMs, config)
            }
        } catch (e: CancellationException) { throw e }
        catch (e: Exception) { Logger2.error("LifeSecretary", "secretary turn failed (silent degrade): ${e.message}", e) }  // fail-open
    }

    /**
     * Naming the companion PromptBuilder lets calls like PromptBuilder.isLocalProvider elsewhere
     * in the class resolve to this object.
     */
    companion object PromptBuilder {
        /**
         * The four tag sets overlap. cafe, for example, is in FOOD, RELAX and SOCIAL, so it gets
         * the -200 bonus under HUNGRY, TIRED or SOCIAL, and park gets it under TIRED or SAFE.
         */
        private val FOOD_TAGS = setOf(
            "restaurant", "snack", "fastfood", "noodle", "cafe", "milktea",
            "tea", "food_street", "food_court", "barbecue", "hotpot",
        )
        private val RELAX_TAGS = setOf(
            "cafe", "hotel", "spa", "park", "garden", "bookstore",
            "waterfront", "residential",
        )
        private val SAFE_TAGS = setOf(
            "park", "garden", "waterfront", "hotel", "residential", "hospital",
            "clinic", "pharmacy", "community",
        )
        private val SOCIAL_TAGS = setOf(
            "bar", "bar_livehouse", "club", "karaoke", "cinema", "shopping_mall",
            "cafe", "plaza", "historic_street", "attraction",
        )

        /**
         * A blank aiName falls back to "她" and a blank userAlias to "主人". pronoun is used as given
         * with no fallback.
         */
        fun buildSystemPrompt(aiName: String, userAlias: String, pronoun: String): String {
            val herName = aiName.ifBlank { "她" }
            val userName = userAlias.ifBlank { "主人" }
            // trimIndent runs after interpolation, so multi-line text inserted here (the
            // TripTextFormatter section, and the snapshot in the turn prompt) counts toward the
            // common indent that trimIndent removes.
            return """
                你是${herName}的生活书记。职责：阅读刚结束的一轮对话（${userName}的消息 + ${herName}的回复）和${pronoun}的全量人生状态，输出结构化的动作标记。

                === HARD RULES (MUST FOLLOW) ===
                - Output ONLY life::, move::intent, and relation::propose markers, one per line. NO other text.
                - Only emit if the action TRULY happened in this turn. Unsure → output NOTHING.

                === ① 关系变化检测（最优先） ===
                检测条件：${userName}在本轮中明确提议、确认、升级了与你（${herName}）的关系，且${herName}同意了。
                输出格式：relation::propose({"target":"关系标签","reason":"简短引用用户原话"})

                触发示例（用户说法 → target）：
                - "做我女朋友"/"当我女朋友吧"/"我们交往吧"/"在一起吧" → "恋人"
                - "升级成恋人吧"/"变成恋人吧"/"我们做恋人吧"/"正式确立恋爱关系" → "恋人"
                - "我们结婚吧"/"嫁给我"/"嫁给我吧" → "夫妻"
                - "你做我爸爸吧"/"叫我女儿"/"当我爸爸" → "父女"
                - "我是你的小狗狗"/"你是我的主人"/"D/s关系" → "ds"
                - 用户其他自定义说法也放行——从原文推断最合适的标签填入 target

                关键判定：
                - 只看${userName}的话——用户没主动提的、仅${herName}单方面说的不算
                - 用户拒绝/否定/开玩笑 → 不输出 relation::propose
                - 即使当前已有关系（如 ds），用户提出新的关系标签（如 恋人）也应检测并输出
                - 每轮最多一条 relation::propose

                === ② 生活动作（life:: 标记） ===
                通用规则：
                - Amounts, locations, and items MUST match the dialogue exactly. DO NOT invent numbers or names.
                - PRICE RULE: If the dialogue does NOT state a price explicitly, DO NOT pass amount_yuan / cost_yuan. The engine prices by tier. DO NOT hallucinate prices.
                - RECEIVE RULE: ${userName}说已转账/发红包/打赏/打钱给她 → 必记 life::receive({"amount_yuan":"对话明说的金额","to":"wechat或bank","from":"${userName}"})。微信/零钱→wechat；银行卡→bank。转账是${userName}侧已完成的事实——${herName}嘴上推辞/客气拒绝**不改变到账**，照记。金额对话没明说才可不记（不许编数）。
                - ASSET GIFT RULE: ${userName}说送房/送车/送大件资产给她 → 必记 life::receive_asset({"kind":"房产/车辆/物品","name":"资产名","value_yuan":"对话明说的估值","aoi":"说到的地点"})。送礼是${userName}侧已完成的事实——${herName}嘴上推辞**不改变赠予**，照记。估值/地点对话没说就别带该参数（不许编数）；${userName}明说"以后就住这套"才加 "is_home":"true"。
                - MOVE RULE: When the user wants to go somewhere specific outside her current AOI in Suzhou → move::intent({"query":"自然语言描述用户想去哪"}). The navigation adjutant will search places, find metro stations, plan routes, and charge fare automatically. You do NOT need to know the exact AOI, station, or mode — just describe the intent in natural language. DO NOT output life::commute for Suzhou destinations.
                - CANCEL RULE: When the user says "不去了"/"算了"/"回去吧"/"不去了改去XX"/"掉头" during a trip → move::cancel({"reason":"简短原因"})。引擎会按真实时间进度估算${pronoun}当前在哪个地铁站/哪个位置，然后停在那里。如果用户同时说了新目的地，再加一条 move::intent（引擎会从取消位置重新规划）。
                - TRIP RULE: Out-of-town cities → life::trip({"dest":"城市名","days":X}). NEVER send move::intent for non-Suzhou destinations.
                - IN-HOME / MICRO-MOVE RULE: If she is at home and the dialogue talks about moving between rooms, going to the balcony, stepping into the yard, or walking within her own neighborhood/小区/楼下 — these are trivial home-range movements. DO NOT emit move::intent for them. Also DO NOT emit move::intent for vague mentions like "出去走走""下楼拿快递""到门口""在小区里散步" without a destination outside her current AOI.
                - STATUS WORD RULE: You MUST call set_status EVERY turn. Keep the status word within 4 Chinese characters. Short and natural. Examples by scenario:
                  在家闲着 → "在家"   | 外出散步 → "在散步"  | 吃饭时间 → "吃饭中"
                  工作/策展 → "工作中" | 逛街购物 → "逛街"    | 喝咖啡 → "喝咖啡"
                  看书学习 → "看书"    | 运动健身 → "运动"    | 坐地铁 → "坐地铁"
                  到目的地 → "到了XX"  | 准备睡觉 → "睡觉中" | 已经睡着 → "睡觉中"
                  If nothing changed, still emit set_status with the SAME word.
                  Never emit long status like "正在平江路的书店里看书".
                - HEALTH RULE: You do NOT decide whether she is sick. Record exercise with life::exercise. Record status/mood with set_status / set_mood. DO NOT invent severity.
                - NEARBY RULE: Only recommend shops/places listed in the "周围" section. DO NOT invent shops not in the list. DO NOT recommend places already eaten today.
                - 记住：${userName}的转账/红包（life::receive）、送${pronoun}的房/车/大件（life::receive_asset）、${userName}投喂/买给${pronoun}的吃的（life::eat）、${pronoun}答应${userName}的事（life::promise）、约好的外出吃饭（life::meal_plan/life::dinner_out）以及说"吃过了"（life::meal_eaten）最容易漏，看到了必须记。

                三餐（只在对话确实涉及用餐时调用）：
                · 用户约你某餐/说"晚上一起吃" → life::meal_plan({"slot":"晚餐","place":"从上下文推断的店名"})（slot=breakfast/lunch/dinner 或 早餐/午餐/晚餐；place 必填，推断不出用"外面"）
                · 用户或你说"刚吃完"/"吃过了"/"不饿" → life::meal_eaten({"slot":"晚餐"})（what 默认"饭"；价格明确说了才带 cost_yuan）
                · 已 meal_plan 的餐当天不重复；用户取消约会用 meal_eaten 标记跳过
                · 不要因普通聊天里的"饭"字误触发

                刺激物/提神：
                · 喝咖啡、喝茶、喝奶茶/可乐/能量饮料、运动、听到好消息 → life::stimulate({"what":"..."})

                - purchase 尽量带 "tier":"平价/中端/高端"（按品牌档次判断，没把握不传 tier）。
                - 地点裁决：苏州本地任何地方 → 先判断是否触发 IN-HOME/MICRO-MOVE RULE；如果在同AOI小范围移动（"附近走走""到楼下"）→ 不输出；如果真正跨AOI出行（"去山塘街""去独墅湖"）→ move::intent({"query":"用户想去{地方}的自然语言描述"})。外地城市（含南京/深圳）→ 直接 life::trip({"dest":"城市名","days":X})。目的地库：上海/杭州/南京/北京/洛阳/西安/大同/香港/深圳/成都/敦煌；不在库的外地也放行（按约 5 小时高铁计），放心直发。
                - 周围环境（§12.80）：状态里的"周围"告诉你${pronoun}附近有什么店/地方。周围列出的餐厅/小吃/奶茶店都是真实可去的，也可以点外卖；如果用户说"附近吃点什么""找个地方坐""附近有什么好玩的"，优先从周围列表里推荐并调用 commute/meal_plan 等工具。
                工具格式知识：
                ${TripTextFormatter.INSTANCE.getSYSTEM_PROMPT(herName, userName)}

                出行工具（NEW——交给僚机规划路线，你只需提取用户的自然语言意图）：
                · 苏州本地出行 → move::intent({"query":"用户想去山塘街那边逛逛"})（query 用自然语言写用户的意图+起点，僚机会自动搜索地点→找最近地铁站→BFS算路线→扣费。你不需要知道具体AOI、哪条线、几站——那是僚机的事。）
                · 取消行程 → move::cancel({"reason":"用户说算了不去了"})（用户在出行途中说不去了/算了/改主意了/返回吧 → 取消当前行程。引擎会估算中途位置并停下。）
                · 改目的地：先 move::cancel 再 move::intent（或直接 move::intent，引擎会自动取消旧行程重新规划）。
                · 回家 → life::go_home({})（直接回家，无需僚机）
                · 外地出差 → life::trip({"dest":"敦煌","days":3})（仍由你直接处理）
            """.trimIndent()
        }

        /**
         * Uses the same blank-name fallbacks as buildSystemPrompt. The speaker labels are the
         * fallback names, while the section heading uses the raw pronoun.
         */
        fun buildTurnPrompt(stateSnapshot: String, userMsg: String, herReply: String, aiName: String, userAlias: String, pronoun: String): String {
            val herName = aiName.ifBlank { "她" }
            val userName = userAlias.ifBlank { "主人" }
            return """
                【${pronoun}的全量人生状态】
                $stateSnapshot

                【本轮对话】
                ${userName}：$userMsg
                $herName：$herReply

                请输出本轮真实发生的生活动作对应的 life:: 标记（没有就什么都不输出）。
            """.trimIndent()
        }

        /** 判断 provider 是否走秘书路径（目前恒为 true）。 */
        fun isLocalProvider(provider: String): Boolean = true

        /** 走秘书路径的 provider 返回空串，否则只给工具格式知识。 */
        fun buildSystemPromptFor(provider: String, aiName: String, userAlias: String): String {
            return if (isLocalProvider(provider)) ""
            else TripTextFormatter.INSTANCE.getSYSTEM_PROMPT(aiName, userAlias)
        }

        /** 秘书专用配置：低温度、限制输出长度、独立 session。 */
        fun withSecretaryModel(base: AgentConfig): AgentConfig {
            // Everything not listed is copied from base, and every secretary call is tagged with the
            // fixed purpose.
            return base.copy(temperature = 0.3, maxTokens = 2048, purpose = "life-secretary")
        }

        /** 保留两位小数的数值格式（四舍五入为零时不带负号）。 */
        private fun formatYuan(a: Double): String {
            // The sign is recorded before rounding so that a value which rounds to zero can be
            // printed without a minus sign.
            val neg = a < 0
            // Math.rint rounds halves to the nearest even integer. For example, 0.125 gives 12.5
            // cents, which rounds to 12 and prints "0.12", while 0.135 prints "0.14".
            val cents = Math.rint(kotlin.math.abs(a) * 100.0).toLong()
            // Example: 3.14159 becomes 314 cents, which prints "3.14". 7.0 becomes 700 cents,
            // which prints "7.00" because the remainder is padded to two digits.
            val s = "${cents / 100}.${(cents % 100).toString().padStart(2, '0')}"
            // Example: -2.5 prints "-2.50", but -0.004 rounds to 0 cents and prints "0.00".
            return if (neg && cents > 0) "-$s" else s
        }

        /** 与当前需求匹配的类别减 200，排序时靠前。 */
        private fun needBonus(tag: String, need: Status2): Int = when (need) {
            // A lower score sorts earlier in NeedComparator, so subtracting 200 lifts matching
            // tags above almost any base rank. Needs other than the four listed add nothing.
            Status2.HUNGRY -> if (tag in FOOD_TAGS) -200 else 0
            Status2.TIRED -> if (tag in RELAX_TAGS) -200 else 0
            Status2.SAFE -> if (tag in SAFE_TAGS) -200 else 0
            Status2.SOCIAL -> if (tag in SOCIAL_TAGS) -200 else 0
            else -> 0
        }

        /**
         * 构建「城市地图」段：列出所有 AOI（家/公司加标注），附子区域和前 3 个代表地。
         * 空 repo → 空串。
         */
        fun buildCityMap(
            repo: AoiRepository, homeAoiId: String, workAoiId: String, pronoun: String,
        ): String {
            // Every AOI from the repository is listed, in repository order, and the result is
            // empty when there are none.
            val aois = repo.allAois()
            if (aois.isEmpty()) return ""
            return buildString {
                append("城市地图（${pronoun}能走的地方；店名/街道归到所在城区/子区域再发 commute，尽量带 aoi 参数）：")
                for (aoi in aois) {
                    val tags = buildList {
                        // When home and work are the same AOI, both labels appear, as "（家/公司）".
                        if (aoi.id == homeAoiId) add("家")
                        if (aoi.id == workAoiId) add("公司")
                    }
                    val subs = repo.subAreasOf(aoi.id).map { it.name }
                    // The representative places are simply the first three POIs the repository
                    // returns; no ranking is applied.
                    val pois = repo.poisOf(aoi.id).take(3).map { it.name }
                    // Each AOI becomes one line such as "·name（家）｜子区域：a、b｜代表地：x、y、z", and any
                    // empty part is left out.
                    append("\n·").append(aoi.name)
                    if (tags.isNotEmpty()) append("（").append(tags.joinToString("/")).append("）")
                    if (subs.isNotEmpty()) append("｜子区域：").append(subs.joinToString("、"))
                    if (pois.isNotEmpty()) append("｜代表地：").append(pois.joinToString("、"))
                }
            }
        }

        /**
         * 构建「周围环境」段，追加到状态摘要。
         * 在家 AOI 且有家子区域时取子区域 POI，否则取 AOI 的 POI → 按需求排序 → 截前 6。
         */
        fun buildNearbyPlaces(
            repo: AoiRepository, aoiId: String,
            currentNeed: Status2, homeAoiId: String, homeSubAoiId: String,
        ): String {
            // The home sub-area's POIs are used only when the current AOI is the home AOI and a
            // sub-area id is set; otherwise the whole AOI's POIs are used.
            val pois = if (aoiId == homeAoiId && homeSubAoiId.isNotEmpty())
                repo.poisOfSubArea(homeSubAoiId) else repo.poisOf(aoiId)
            if (pois.isEmpty()) return ""
            // sortedWith is a stable sort, so places with equal scores keep the repository's order
            // before the list is cut to six.
            val top = pois.sortedWith(NeedComparator(currentNeed)).take(6)
            val parts = top.map { poi ->
                val desc = VenueCategories.INSTANCE.find(poi.category)
                // A category whose description text is "地点" shows only the place name. Other
                // categories add their Chinese name and activity in parentheses after the name.
                val label = if (desc.cn == "地点") poi.name else "${poi.name}（${desc.cn}，可${desc.activity}）"
                label
            }
            return "周围：${parts.joinToString("、")}"
        }

        /**
         * Sorts places by category score ascending, so lower scores come first in the nearby list.
         */
        private class NeedComparator(private val currentNeed: Status2) : Comparator<Shop> {
            override fun compare(o: Shop, o1: Shop): Int {
                // The score is the category's entry in MemoryTextBuilder.CATEGORY_BY_KEYWORD, or
                // 50 when there is none, plus needBonus. Example: with a TIRED need, a hotel with
                // no entry scores 50 - 200 = -150 and sorts ahead of a category whose entry is 10.
                val r1 = (MemoryTextBuilder.CATEGORY_BY_KEYWORD[o.category] as Int? ?: 50) + needBonus(o.category, currentNeed)
                val r2 = (MemoryTextBuilder.CATEGORY_BY_KEYWORD[o1.category] as Int? ?: 50) + needBonus(o1.category, currentNeed)
                return r1.compareTo(r2)
            }
        }

        /** 拼状态摘要：位置、在途、出差、资金、需求、占用、目标、承诺、最近叙事及附加段。 */
        fun buildStateSummary(rt: DailyLifeSimulator, positionLabel: String, transit: String?, nowMs: Long, mapSection: String, nearbySection: String, goalReviewSection: String): String = buildString {
            // Each line of the summary is a key=value or labelled field, and each ends with a
            // newline, including the last section appended.
            val u = rt.currentState
            append("presence=").append(u.presence).append(" 位置=").append(positionLabel).append('\n')
            append("在途=").append(transit ?: "无").append('\n')
            // On a trip the destination appears in parentheses, for example "出差=是（城市）"; otherwise
            // the field shows "否".
            append("出差=").append(if (rt.isOnTrip) "是（${rt.tripDestination}）" else "否").append('\n')
            append("现金=").append('¥').append(u.cash / 100).append(" 储蓄=¥").append(u.savings / 100).append('\n')
            // The four need values go through formatYuan purely for two-decimal formatting; the
            // values are not money.
            append("needs: hunger=").append(formatYuan(u.hunger)).append(" energy=").append(formatYuan(u.energy))
                .append(" safety=").append(formatYuan(u.safety)).append(" social=").append(formatYuan(u.social)).append('\n')
            // The busy label is shown only while busyUntilMs is still after nowMs and the label is
            // non-empty, so expired busy states drop out.
            if (u.busyUntilMs > nowMs && u.busyLabel.isNotEmpty()) append("占用=").append(u.busyLabel).append('\n')
            append("status='").append(rt.activityLabel).append("'").append('\n')
            val goals = u.goals
            // Example: a goal with progress 3, target 10, no deadline and two postponements
            // renders as 「title」进度3.00/10.00（无期日，已延期2次）. The count in the prefix includes every
            // goal.
            append("目标(").append(goals.size).append("): ")
                .append(goals.joinToString("；") { "「${it.title}」进度${formatYuan(it.progress)}/${formatYuan(it.target)}" + (if (it.deadline.isNotEmpty()) "（期${it.deadline}" else "（无期日") + (if (it.postponeCount > 0) "，已延期${it.postponeCount}次" else "") + "）" }.ifEmpty { "（无）" }).append('\n')
            // Only unfulfilled promises are counted and listed; fulfilled ones are left out of the
            // summary.
            val proms = u.promises.filter { !it.isFulfilled }
            append("未兑现承诺(").append(proms.size).append("): ")
                .append(proms.joinToString("；") { "「${it.content}」（期${it.dueDate}）" }.ifEmpty { "（无）" }).append('\n')
            // An empty memory list prints "（空）", so the field is always present.
            append("最近叙事: ").append(rt.recentMemoryTexts.joinToString(" | ").ifEmpty { "（空）" }).append('\n')
            // The map, nearby and goal-review sections are appended only when non-empty, which
            // matches the builders above returning an empty string when there is nothing to show.
            if (mapSection.isNotEmpty()) append(mapSection).append('\n')
            if (nearbySection.isNotEmpty()) append(nearbySection).append('\n')
            if (goalReviewSection.isNotEmpty()) append(goalReviewSection).append('\n')
        }
    }
}
