/*
 * Plans tomorrow for the agent by asking the LLM, through gateway.chat, for an inner-voice prompt
 * and an optional activity. buildSystemPrompt sets the hard rules and the two-part reply format,
 * and buildUserPrompt turns PlanInput into labelled sections. Both go out in one call, using the
 * agent config adjusted by withDayPlanTag. parseResult splits the reply on "---" into the voice
 * text and the activity line, and parseActivityHint matches the district against cityMap.aois. No
 * state is shared between calls, and any failure other than cancellation ends as null.
 */
package unnamed

import java.util.concurrent.CancellationException

/**
 * DayPlanAdjutant — 明日规划助手。
 *
 * 三大硬约束（直接写进 prompt，不靠代码）：
 *  1. 绝对不能安排在上班/上学时间内
 *  2. 绝对不能和已承诺的事/已约好的饭冲突
 *  3. 活动必须和画像（兴趣/身份）匹配
 *
 * 输出是两段，用 `---` 分隔：
 *  - 第一段是「心声提示词」，第二人称对 agent 说
 *  - 第二段是「结构化活动」，由 parseActivityHint 拆成 ActivityHint
 */
class DayPlanAdjutant(private val gateway: LlmGateway) {

    /**
     * Every field is rendered as text by buildUserPrompt. workHours and schoolHours are free-text
     * lines passed through verbatim rather than parsed times.
     */
    data class PlanInput(
        val tomorrowLabel: String,
        val isWorkDay: Boolean,
        val workHours: String,
        val schoolHours: String,
        val promisesTomorrow: List<PromiseLite>,   // 明天要兑现的承诺
        val mealPlanTomorrow: MealPlanLite?,       // 明天已约的饭
        val activeGoals: List<GoalLite>,           // 活跃目标
        val weather: String,                       // 城市天气摘要
        val weatherAlerts: List<String>,           // 预警
        val cityEvents: List<String>,              // 明天城市事件
        val relationLabel: String,                 // 关系等级
        val relationContext: String,               // 关系描述
        val chatFrequency: String,                 // 聊天频率
        val streakDays: Int,                       // 连续聊天天数
        val personaKind: String,
        val interests: String,
        val homeArea: String,
    )

    data class PromiseLite(val text: String, val dueDay: String)

    data class MealPlanLite(val slot: String, val place: String)

    data class GoalLite(
        val title: String,
        val progress: Double,
        val target: Double,
        val dueDay: String,
    )

    /**
     * The only construction, in parseActivityHint, sets wherePoiName to null and why to "", so
     * callers get just the time window, the activity and the district.
     */
    data class ActivityHint(
        val what: String,
        val whereAoiName: String?,
        val wherePoiName: String?,
        val timeWindow: String,
        val why: String,
    )

    /**
     * innerVoice always starts with the 【…的心声】 header added by parseResult, even when the reply
     * had no "---" separator.
     */
    data class DayPlanResult(
        val innerVoice: String,
        val activityHint: ActivityHint?,
        val inviteUser: Boolean,
    )

    suspend fun generatePlan(
        input: PlanInput,
        persona: String,
        userLabel: String,
        agent: AgentConfig,
        cityMap: CityMap,
        city: String,
        kind: String,
    ): DayPlanResult? {
        // The AOI names become the allowed district list in hard rule 6. parseActivityHint later
        // matches the reply against the same list.
        val contactNames = cityMap.aois.map { it.name }
        val systemPrompt = buildSystemPrompt(
            persona = persona, userLabel = userLabel,
            city = city, contactNames = contactNames,
            kind = kind,
        )
        val userPrompt = buildUserPrompt(
            input = input,
            persona = persona,
            userLabel = userLabel,
            city = city,
            kind = kind,
        )
        val messages = listOf(
            LlmMessage(role = "system", content = systemPrompt),
            LlmMessage(role = "user", content = userPrompt),
        )
        // CancellationException is rethrown before the generic catch so coroutine cancellation
        // propagates. Otherwise it would be logged and turned into a null plan like any other
        // failure.
        val resp = try {
            gateway.chat(messages, withDayPlanTag(agent)).content
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.warn("DayPlanAdjutant", "LLM call failed: ${e.message}")
            return null
        }
        // A reply that is empty or only whitespace gives null rather than a plan with an empty
        // voice.
        val trimmed = resp.trim()
        if (trimmed.isBlank()) return null
        return parseResult(trimmed, input = input, persona = persona,
            userLabel = userLabel, cityMap = cityMap)
    }

    // ══════════════════════════════════════════════════════════
    //  System prompt — hard rules
    // ══════════════════════════════════════════════════════════

    private fun buildSystemPrompt(
        persona: String, userLabel: String, city: String,
        contactNames: List<String>, kind: String,
    ): String {
        // A blank persona falls back to "她" and a blank userLabel to "主人". buildUserPrompt and
        // parseResult reuse the same persona fallback, so the labels match across the prompt and
        // the result.
        val her = persona.ifBlank { "她" }
        val user = userLabel.ifBlank { "主人" }
        return """
你是${her}的明日规划助手。你的任务是：
阅读${her}明天的日程约束、${city}城市信息、${kind}和${user}的关系——为${kind}规划明天 0-2 个可选活动，并写一段"心声"提示词。

=== HARD RULES ===
1. 绝对不能安排在上班/上学时间内（硬约束）。居家办公=时间灵活可安排。
2. 绝对不能和已承诺的事、已约好的饭冲突。
3. 活动必须和${kind}的画像（兴趣/身份）匹配。学生不去商务晚宴，上班族工作日白天不安排外出。
4. 活动必须有"为什么"——天气好/城市事件/推进目标/心情需要，不能凭空。
5. 如果明天没有合适的活动（暴雨/生病/满日程）→ 输出"无活动"，不要硬编。
6. 活动地点必须是${city}城区之一：${contactNames.joinToString("、")}。

=== 输出格式（严格遵守）===
输出两段，用 `---` 分隔：

第一段：[心声提示词区块]
第二人称对${her}说话。告诉${kind}明天可以做什么、为什么、怎么跟${user}说。
用${kind}的人物设定和语气来写。让${kind}觉得是自己的念头，不是别人安排的。
提到${user}时用"${user}"而不是"用户"或"你"。
如果明天无事可安排，写"今天没什么特别的，在家待着就好。"

第二段：[结构化活动]（可选，无事则写"无"）
格式: 时段 | 活动 | 城区 | 是否邀${user}
示例: 下午 | 苏博敦煌展 | 山塘·石路 | 是
""".trimIndent()
    }

    // ══════════════════════════════════════════════════════════
    //  User prompt — adjutant's eyes
    // ══════════════════════════════════════════════════════════

    private fun buildUserPrompt(
        input: PlanInput,
        persona: String,
        userLabel: String,
        city: String,
        kind: String,
    ): String = buildString {
        val her = persona.ifBlank { "她" }
        appendLine("【${her}的明天时间约束】")
        appendLine(input.tomorrowLabel)
        appendLine(input.workHours.ifBlank { "" })
        appendLine(input.schoolHours.ifBlank { "" })

        // Empty promises and a missing meal are written out as "无" so the model sees the
        // constraint as checked. Empty goals, alerts and relation extras are left out entirely.
        if (input.promisesTomorrow.isNotEmpty()) {
            append("明天要兑现的承诺: ")
            append(input.promisesTomorrow.joinToString("；") {
                "「${it.text}」（${it.dueDay}）"
            })
            appendLine()
        } else appendLine("明天要兑现的承诺: 无")

        if (input.mealPlanTomorrow != null) {
            appendLine("明天已约饭: ${input.mealPlanTomorrow.slot} 在 ${input.mealPlanTomorrow.place}")
        } else appendLine("明天已约饭: 无")

        if (input.activeGoals.isNotEmpty()) {
            append("活跃目标: ")
            append(input.activeGoals.joinToString("；") {
                // The percentage is truncated by toInt: progress 2 of target 3 gives 66, and 3 of
                // 4 gives 75.
                val pct = ((it.progress / it.target) * 100).toInt()
                "「${it.title}」进度${pct}%${if (it.dueDay.isNotEmpty()) "（${it.dueDay}截止）" else ""}"
            })
            appendLine()
        }
        appendLine()
        appendLine("【明天的${city}】")
        appendLine("天气: ${input.weather}")
        if (input.weatherAlerts.isNotEmpty()) {
            appendLine("预警: ${input.weatherAlerts.joinToString("；")}")
        }
        if (input.cityEvents.isNotEmpty()) {
            appendLine("城市事件: ${input.cityEvents.joinToString(" | ")}")
        } else {
            appendLine("城市事件: 无特别事件")
        }
        appendLine()
        appendLine("【${kind}和${userLabel}的关系】")
        if (input.relationLabel.isNotEmpty()) {
            appendLine("关系: ${input.relationLabel}")
        }
        appendLine(input.relationContext)
        if (input.chatFrequency.isNotEmpty()) {
            appendLine(input.chatFrequency)
        }
        // The streak line appears only for a positive day count, so a zero streak adds nothing.
        if (input.streakDays > 0) {
            appendLine("连续聊天 ${input.streakDays} 天")
        }
        appendLine()
        appendLine("【${kind}的画像】")
        appendLine("身份: ${input.personaKind}")
        appendLine("兴趣: ${input.interests}")
        appendLine("家在: ${input.homeArea}")
    }

    // ══════════════════════════════════════════════════════════
    //  Parser
    // ══════════════════════════════════════════════════════════

    private fun parseResult(
        raw: String,
        input: PlanInput,
        persona: String,
        userLabel: String,
        cityMap: CityMap,
    ): DayPlanResult? {
        // For "想去看展…\n---\n下午 | 展览 | 山塘 | 是" the first part becomes the voice and the second the
        // activity. With no "---", split returns the whole reply as its single element,
        // activityText is "", the hint is null and inviteUser is false. Any parts after the second
        // are ignored.
        val parts = raw.split("---").map { it.trim() }
        val hintText = parts.getOrElse(0) { raw }
        val activityText = parts.getOrElse(1) { "" }

        // 包装心声块
        val herVoice = persona.ifBlank { "她" }
        val innerVoice = "【${herVoice}的心声】\n$hintText"

        val hint = parseActivityHint(activityText, cityMap)
        // The user is invited if any line of the activity section has "是" in its fourth (invite)
        // column. For example, "下午 | 展览 |
        // 山塘·石路 | 是" invites the user.
        val inviteUser = activityText.lines().any { it.split("|").getOrNull(3)?.trim() == "是" }
        return DayPlanResult(
            innerVoice = innerVoice,
            activityHint = hint,
            inviteUser = inviteUser,
        )
    }

    private fun parseActivityHint(s: String, cityMap: CityMap): ActivityHint? {
        // Activity text that is exactly "无" or "无事" yields no hint. This covers the "无" answer the
        // system prompt asks for when nothing is planned.
        if (s.isBlank() || s == "无" || s == "无事") return null
        // The whole activity section is split, not one line at a time. With a single line, "下午 |
        // 展览 | 山塘 | 是" gives the time window, the activity and the district in columns 0 to 2.
        val parts = s.split("|").map { it.trim() }
        // Text with no "|" at all, such as a free-form sentence, yields no hint.
        if (parts.size < 2) return null
        val timeWindow = parts.getOrNull(0) ?: "下午"
        val what = parts.getOrNull(1) ?: return null
        val aoiName = parts.getOrNull(2) ?: ""
        // 模糊匹配城区名，匹配不到就用原文
        val resolvedAoi = if (aoiName.isNotBlank()) {
            // The match works in both directions and the first AOI in list order wins. A reply of
            // "山塘" resolves to an AOI named "山塘·石路", and "山塘·石路西" also matches "山塘·石路". With no
            // match, the model's own wording is kept.
            val matched = cityMap.aois.firstOrNull { it.name.contains(aoiName) || aoiName.contains(it.name) }
            matched?.name ?: aoiName
        } else null
        return ActivityHint(
            what = what,
            whereAoiName = resolvedAoi,
            wherePoiName = null,
            timeWindow = timeWindow,
            why = "",
        )
    }

    /**
     * Besides the settings listed in the KDoc, the copy sets tools and toolChoice to null. All
     * other fields of base are carried over unchanged.
     */
    companion object {
        /** 拼装 DayPlanAdjutant 用的 agent config（temperature 0.8 + maxTokens 600 + purpose；系统提示词由消息自带）。 */
        fun withDayPlanTag(base: AgentConfig): AgentConfig = base.copy(
            temperature = 0.8,
            maxTokens = 600,
            tools = null,
            toolChoice = null,
            purpose = "day-plan",
        )
    }
}
