/*
 * Exposes an agent's tools as a ReactiveSkill. listTools turns the companion's ToolDef table into
 * ApiTool schemas, and executeWithContext routes each SkillCall by skill name to a private handler
 * or to SharedSkillRegistry. The handlers read the chat, diary and persona-state repositories for
 * the constructor's personaId and format the results as plain text with local-time timestamps. Web
 * search passes through the optional credit gate and config resolver before it calls the shared
 * SearchProvider. Any failure other than cancellation is turned into a returned string, so a
 * caller gets text rather than an exception.
 */
package chat.anai.app.domain.skill

import chat.anai.app.domain.skill.registry.ReactiveSkill
import chat.anai.app.domain.skill.registry.SharedSkillRegistry
import chat.anai.app.domain.skill.registry.SkillCall
import chat.anai.app.domain.skill.sdk.ExecutionContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn
import unnamed.AgentConfig
import unnamed.ApiTool
import unnamed.ApiToolFunction
import unnamed.AppLogger
import unnamed.AppSettings
import unnamed.ChatRepository
import unnamed.DiaryRepository
import unnamed.CreditPolicy
import unnamed.FeatureCreditGate
import unnamed.JsonParser
import unnamed.LlmConfigResolver
import unnamed.MemoryRepository
import unnamed.MessageRole
import unnamed.Persona
import unnamed.PersonaStateRepository
import unnamed.SearchRepository
import unnamed.RiskLevel
import unnamed.Analytics
import unnamed.SettingsStore
import unnamed.StringProvider
import unnamed.SearchProvider
import unnamed.WebSearchService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.concurrent.CancellationException

/**
 * The optional dependencies default to null. searchWeb returns early when any of its four optional
 * inputs is missing. searchChatHistory falls back to plain substring matching when messageSearcher
 * is null.
 */
class AgentWorkflowSkill(
    private val chatRepo: ChatRepository,
    private val memoryRepo: MemoryRepository,
    private val diaryRepo: DiaryRepository,
    private val personaStateRepo: PersonaStateRepository,
    private val personaId: String,
    private val userAlias: String = "",
    private val personaName: String = "",
    private val messageSearcher: SearchRepository? = null,
    private val webSearchConfig: StringProvider? = null,
    private val usageTracker: FeatureCreditGate? = null,
    private val webSearchClient: LlmConfigResolver? = null,
    private val settings: SettingsStore? = null
) : ReactiveSkill {

    override val skillId = "chat.anai.agent_workflow"

    /**
     * Each skill instance has one SearchProvider, which searchWeb and visitUrl share.
     */
    private val webSearch: SearchProvider = WebSearchService()

    override fun buildLabel(persona: Persona, alias: String): String = ""

    override fun buildPrompt(persona: Persona, alias: String, modelFlavor: String): String = ""

    companion object {
        private val IDENT_RE = Regex("")

        /**
         * params is a comma-separated list of name:description pairs, which buildParamsSchema
         * turns into schema properties. risk defaults to LOW, and only some entries raise it.
         */
        data class ToolDef(
            val name: String,
            val desc: String,
            val params: String,
            val risk: RiskLevel = RiskLevel.LOW
        )

        /**
         * listTools emits tools in this order. The device entries are executed by
         * SharedSkillRegistry, not by handlers in this class.
         */
        fun toolDefinitions(): List<ToolDef> = listOf(
            // Memory tools
            ToolDef("search_chat_history", "Search chat history",
                "query:search keywords, limit:number of results (default 20)"),
            ToolDef("read_chat_range", "Read chat history within a date range",
                "fromDate:start date (yyyy-MM-dd), toDate:end date"),
            ToolDef("read_diary_recent", "Read recent diary entries",
                "days:number of recent days (default 7)"),
            ToolDef("get_persona_state", "Get current persona state (mood/relationship/traits)", ""),
            ToolDef("get_preferences", "Get user preference list", ""),
            ToolDef("get_life_archives", "Get life archives and stage summaries", ""),
            // Global chat tools
            ToolDef("read_group_chats", "Read recent group chat records without searching",
                "limit:messages per group (default 40, max 40)"),
            ToolDef("read_all_recent", "Read recent private and group chat records without searching",
                "limit:total messages (default 30)"),
            ToolDef("search_all_chats", "Search all chats including group chats by keyword",
                "query:search keywords, limit:number of results (default 30)"),
            // Web tools
            ToolDef("search_web", "Search the web for latest information",
                "query:search keywords (add site:bilibili.com for Bilibili content)", RiskLevel.MEDIUM),
            ToolDef("visit_url", "Open a specific webpage and fetch its content",
                "url:webpage URL"),
            // Device tools, executed by SharedSkillRegistry
            ToolDef("read_clipboard", "Read system clipboard", "", RiskLevel.CRITICAL),
            ToolDef("get_weather", "Check weather for a city",
                "city:city name", RiskLevel.MEDIUM),
            ToolDef("send_notification", "Send a local notification",
                "title:title, content:content", RiskLevel.HIGH),
            ToolDef("share_text", "Share text to another app",
                "text:content to share", RiskLevel.CRITICAL),
            ToolDef("check_calendar", "Check calendar schedule", "", RiskLevel.MEDIUM),
            ToolDef("add_calendar_event", "Add a calendar event",
                "title:title, minutesFromNow:minutes from now", RiskLevel.HIGH),
            ToolDef("check_permissions", "Check permission status of tools", "", RiskLevel.MEDIUM),
            ToolDef("open_app_settings", "Open app settings page for authorization", "", RiskLevel.CRITICAL),
            // Meta tools
            ToolDef("complete", "Task complete, output final result",
                "summary:complete analysis summary"),
            // Group chat send
            ToolDef("send_group_message", "Send a message to a specific group chat",
                "groupId:group chat ID, message:message content", RiskLevel.HIGH)
        )

        // Tools left out of the list returned by listTools
        private val EXCLUDED_TOOL_NAMES = setOf(
            "read_clipboard", "share_text", "open_app_settings",
            "send_notification", "add_calendar_event",
            "send_group_message", "complete"
        )
    }

    /**
     * The filter removes the seven names in EXCLUDED_TOOL_NAMES, so 14 of the 21 definitions are
     * offered. executeWithContext still dispatches an excluded name if a call names one.
     */
    override fun listTools(modelFlavor: String): List<ApiTool> =
        toolDefinitions()
            .filter { it.name !in EXCLUDED_TOOL_NAMES }
            .map { tool ->
            ApiTool(
                "function",
                ApiToolFunction(
                    tool.name,
                    tool.desc,
                    buildParamsSchema(tool.params)
                )
            )
        }

    /**
     * Builds a JSON-schema-like map of type object whose properties come from the ToolDef params
     * string. Only names that match IDENT_RE become properties.
     */
    private fun buildParamsSchema(params: String): Map<String, Any> {
        val props = mutableMapOf<String, Any>()
        if (params.isNotBlank()) {
            // The string is split on commas first, so a description cannot contain a comma. For
            // example, "fromDate:start date (yyyy-MM-dd), toDate:end date" becomes two pieces, and
            // trimming later gives the names fromDate and toDate.
            params.split(",").forEach { p ->
                val idx = p.indexOf(':')
                // idx > 0 skips a piece with no colon or with a colon as its first character. Only
                // the first colon splits, so a later colon stays inside the description.
                if (idx > 0) {
                    val name = p.substring(0, idx).trim()
                    val desc = p.substring(idx + 1).trim()
                    if (name.matches(IDENT_RE)) {
                        // Every property is typed string. Handlers read numeric arguments with
                        // toIntOrNull, so a non-numeric value falls back to that handler's
                        // default.
                        props[name] = mapOf("type" to "string", "description" to desc)
                    }
                }
            }
        }
        // A blank params string still yields an object schema, with an empty properties map, as
        // for get_persona_state.
        return mapOf("type" to "object", "properties" to props)
    }

    override fun isAvailableFor(persona: Persona): Boolean = true

    /**
     * Each call builds a new ExecutionContext with a fresh SupervisorJob scope on the Main
     * dispatcher and a no-op sendSystemMessage, then delegates to executeWithContext.
     */
    override suspend fun execute(call: SkillCall, model: String, zhipuApiKey: String): String {
        val context = ExecutionContext(
            model = model,
            zhipuApiKey = zhipuApiKey,
            null,
            personaId = personaId,
            settingsStore = settings,
            scope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
            sendSystemMessage = {}
        )
        return executeWithContext(call, context)
    }

    override suspend fun executeWithContext(call: SkillCall, context: ExecutionContext): String {
        return try {
            // The match is on the exact skill string. A name matched by no branch falls to else,
            // which returns text built from the skill name.
            when (call.skill) {
                // Memory tools
                "search_chat_history" -> searchChatHistory(call.args)
                "read_chat_range" -> readChatRange(call.args)
                "read_diary_recent" -> readDiaryRecent(call.args)
                "get_persona_state" -> getPersonaState()
                "get_preferences" -> getPreferences()
                "get_life_archives" -> getLifeArchives()
                // Global chat
                "read_group_chats" -> readGroupChats(call.args)
                "read_all_recent" -> readAllRecent(call.args)
                "search_all_chats" -> searchAllChats(call.args)
                // Web tools
                "search_web" -> searchWeb(call.args, context)
                "visit_url" -> visitUrl(call.args)
                // Device tools (registry)
                "share_text", "add_calendar_event", "write_clipboard",
                "send_notification", "check_calendar", "open_app_settings",
                "read_clipboard", "get_weather", "check_permissions" ->
                    SharedSkillRegistry.INSTANCE.dispatch(call, context).toString()
                // Proactive messaging
                "send_group_message" -> sendGroupMessage(call.args)
                // Agent loop completion signal
                "complete" -> call.args["summary"] ?: ""
                else -> "" + call.skill
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine stops instead of seeing the
            // cancellation as a tool error. Any other exception is logged, and its message is
            // returned as the result.
            throw e
        } catch (e: Exception) {
            AppLogger.error("AgentWorkflowSkill", "Execute ${call.skill} failed: ${e.message}")
            "" + e.message
        }
    }

    /**
     * This is a substring test: a group counts as the persona's when its id contains personaId
     * anywhere. The same test filters groups for reading and guards sendGroupMessage.
     */
    private fun belongsToPersona(groupId: String): Boolean = groupId.contains(personaId)

    // Parses yyyy-MM-dd into the start of that day in the system time zone
    private fun parseDate(date: String): Long? {
        // The string must split into exactly three hyphen-separated parts. A non-numeric part, or
        // a value LocalDate rejects such as month 13, throws and is caught as null.
        return try {
            val parts = date.split("-")
            if (parts.size != 3) return null
            val year = parts[0].toInt()
            val month = parts[1].toInt()
            val day = parts[2].toInt()
            LocalDate(year, month, day)
                .atStartOfDayIn(TimeZone.currentSystemDefault())
                .toEpochMilliseconds()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Output is MM-dd HH:mm in the system time zone, zero-padded and with no year; for example,
     * hour 9 and minute 5 render as 09:05.
     */
    private fun formatTimestamp(timestamp: Long): String {
        val dt = Instant.fromEpochMilliseconds(timestamp).toLocalDateTime(TimeZone.currentSystemDefault())
        return dt.monthNumber.toString().padStart(2, '0') + "-" + dt.dayOfMonth.toString().padStart(2, '0') + " " +
            dt.hour.toString().padStart(2, '0') + ":" + dt.minute.toString().padStart(2, '0')
    }

    /**
     * Produces the same text as formatTimestamp. searchChatHistory is its only caller.
     */
    private fun formatMessageTime(timestamp: Long): String {
        val dt = Instant.fromEpochMilliseconds(timestamp).toLocalDateTime(TimeZone.currentSystemDefault())
        return dt.monthNumber.toString().padStart(2, '0') + "-" + dt.dayOfMonth.toString().padStart(2, '0') + " " +
            dt.hour.toString().padStart(2, '0') + ":" + dt.minute.toString().padStart(2, '0')
    }

    // ═══ 工具实现 ═══

    private suspend fun searchChatHistory(args: Map<String, String>): String {
        // A missing query returns at once, before any repository or searcher call.
        val query = args["query"] ?: return ""
        val limit = args["limit"]?.toIntOrNull() ?: 20
        // Use the message searcher when available
        val results = messageSearcher?.searchMessages(personaId, query, limit)
        // Results from the searcher are sorted newest first before formatting. The fallback path
        // keeps the order the repository returns.
        if (!results.isNullOrEmpty()) return results
            .sortedByDescending { it.timestamp }
            .joinToString("\n\n") { m ->
                val sender = if (m.role == MessageRole.USER) userAlias else personaName
                "[${formatMessageTime(m.timestamp)}] $sender${m.content}"
            }
        // Fallback to basic string matching
        val msgs = chatRepo.allMessages(personaId, limit * 3)
            .filter { it.content.contains(query, ignoreCase = true) }
            .take(limit)
        // The fallback scans limit times three messages and keeps the first limit case-insensitive
        // matches; with the default 20, it scans 60. With no match, it returns a fixed message
        // that includes the query.
        if (msgs.isEmpty()) return "\u672a\u627e\u5230\u5305\u542b\u300c" + query + "\u300d\u7684\u804a\u5929\u8bb0\u5f55"
        return msgs.joinToString("\n\n") { m ->
            val sender = if (m.role == MessageRole.USER) userAlias else personaName
            "[${formatMessageTime(m.timestamp)}] $sender${m.content}"
        }
    }

    private suspend fun readChatRange(args: Map<String, String>): String {
        // Both dates are required. Either one missing returns at once.
        val fromDate = args["fromDate"] ?: return ""
        val toDate = args["toDate"] ?: return ""
        return try {
            // Each unparsable date returns its own message, which names the bad value.
            val fromMillis = parseDate(fromDate) ?: return "\u65e5\u671f\u683c\u5f0f\u9519\u8bef: $fromDate"
            // The end date counts whole: the bound is the start of the day after it
            val toMillis = parseDate(toDate)?.let { Instant.fromEpochMilliseconds(it).plus(1, DateTimeUnit.DAY, TimeZone.currentSystemDefault()).toEpochMilliseconds() }
                ?: return "\u65e5\u671f\u683c\u5f0f\u9519\u8bef: $toDate"
            // The window opens at the start of fromDate and closes just before the start of the
            // day after toDate, and at most 100 messages are kept. Passing the same date for both
            // gives exactly one local day.
            val msgs = chatRepo.messagesSince(personaId, fromMillis)
                .filter { it.timestamp < toMillis }
                .take(100)
            // An empty window gives a fixed message that includes both dates.
            if (msgs.isEmpty()) return "$fromDate$toDate " +
                "\u671f\u95f4\u6ca1\u6709\u804a\u5929\u8bb0\u5f55"
            msgs.joinToString("\n") { m ->
                val sender = if (m.role == MessageRole.USER) userAlias else personaName
                "[${formatTimestamp(m.timestamp)}] $sender${m.content}"
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown. Other failures become a parse-error message.
            throw e
        } catch (e: Exception) {
            "\u65e5\u671f\u89e3\u6790\u5931\u8d25: ${e.message}"
        }
    }

    private suspend fun readDiaryRecent(args: Map<String, String>): String {
        val days = args["days"]?.toIntOrNull() ?: 7
        // startDate is today minus the given number of days, in ISO yyyy-MM-dd form.
        val startDate = Clock.System.todayIn(TimeZone.currentSystemDefault())
            .minus(days, DateTimeUnit.DAY)
            .toString()
        // Fetches twice as many entries as days, keeps those whose date string is not before
        // startDate, and caps the result at 10. With days 7, 14 are fetched and at most 10 are
        // shown. The string comparison orders by date only when entry dates use the same
        // yyyy-MM-dd form.
        val entries = diaryRepo.recentEntries(personaId, limit = days * 2)
            .filter { it.date >= startDate }
            .take(10)
        if (entries.isEmpty()) return "" + days + "\u5929\u6ca1\u6709\u65e5\u8bb0\u8bb0\u5f55"
        // Each entry renders as its date line, then its content, then a blank line.
        return entries.joinToString("") { "${it.date}\n${it.content}\n\n" }
    }

    private suspend fun getPersonaState(): String {
        val state = personaStateRepo.getState(personaId)
        // Writes one line per state field, in a fixed order: mood with intensity out of 10,
        // relationship stage, formality with its range, traits, milestones, diary count and the
        // evolution flag.
        return buildString {
            appendLine("${state.moodCurrent.ifBlank { "" }}${state.moodIntensity}/10)")
            appendLine("${state.relationshipStage.ifBlank { "" }}")
            appendLine("${state.formalityLevel}${state.formalityMin}~${state.formalityMax})")
            appendLine("${state.evolvedTraits.ifBlank { "" }}")
            appendLine("${state.immutableTraits.ifBlank { "" }}")
            appendLine("${state.milestones.ifBlank { "" }}")
            appendLine("${state.totalDiaryCount}")
            appendLine("${if (state.evolutionEnabled) "" else ""}")
        }
    }

    private suspend fun getPreferences(): String {
        val state = personaStateRepo.getState(personaId)
        val prefs = state.activePreferences
        // A stored value of two characters or fewer, including "{}", skips parsing. An empty
        // parsed object, or a parse failure, gives the same result as that early return.
        if (prefs.length <= 2 || prefs == "{}") return ""
        return try {
            val json = JsonParser.parseObject(prefs)
            if (json.isEmpty()) return ""
            "" + json.size + "" +
                json.entries.joinToString("\n") { "${it.key}: ${it.value}" }
        } catch (e: Exception) {
            ""
        }
    }

    private suspend fun getLifeArchives(): String {
        val state = personaStateRepo.getState(personaId)
        val parts = mutableListOf<String>()
        // Archives are added from L5 down to L3, skipping blank ones, and joined by blank lines.
        // If all three are blank, a fixed message is returned.
        if (state.coreArchive.isNotBlank()) parts.add("\u3010\u6838\u5fc3\u6863\u6848 (L5)\u3011\n${state.coreArchive}")
        if (state.lifeSummary.isNotBlank()) parts.add("\u3010\u4eba\u751f\u6458\u8981 (L4)\u3011\n${state.lifeSummary}")
        if (state.stageSummary.isNotBlank()) parts.add("\u3010\u9636\u6bb5\u6458\u8981 (L3)\u3011\n${state.stageSummary}")
        val result = parts.joinToString("\n\n")
        return if (result.isBlank()) "\u6682\u65e0\u538b\u7f29\u6863\u6848" else result
    }

    private suspend fun readGroupChats(args: Map<String, String>): String {
        val limit = args["limit"]?.toIntOrNull() ?: 40
        // The per-group limit defaults to 40 and is capped at 40, so a request for 100 reads 40
        // per group.
        val effectiveLimit = limit.coerceAtMost(40)

        return try {
            val groupIds = chatRepo.groupIds().filter { belongsToPersona(it) }
            // When no group passes belongsToPersona, a fixed message is returned before any
            // message is read.
            if (groupIds.isEmpty()) return "\u4f60\u8fd8\u6ca1\u6709\u52a0\u5165\u4efb\u4f55\u7fa4\u804a"
            val parts = mutableListOf<String>()
            for (gid in groupIds) {
                val msgs = chatRepo.recentMessages(gid, effectiveLimit)
                if (msgs.isEmpty()) continue
                val lastMsg = chatRepo.lastMessage(gid)
                // The group label is the first 20 characters of the last message's content, or the
                // first 30 characters of the group id when lastMessage is null.
                val groupName = lastMsg?.content?.take(20) ?: gid.take(30)
                parts.add("$groupName\u3011groupId=$gid (${msgs.size}")
                for (m in msgs) {
                    // A group message is attributed to senderPersonaId when it is set. Otherwise
                    // the role picks userAlias or personaName.
                    val sender = m.senderPersonaId ?: if (m.role == MessageRole.USER) userAlias else personaName
                    val ts = formatTimestamp(m.timestamp)
                    // Each message body is cut to 200 characters to bound the size of the result.
                    val content = m.content.take(200)
                    parts.add("[$ts] $sender$content")
                }
                parts.add("")
            }
            val result = parts.joinToString("\n")
            // If every group had no messages, parts stays empty and the fixed no-messages text is
            // returned.
            if (result.isBlank()) "\u7fa4\u804a\u4e2d\u6682\u65e0\u6d88\u606f" else result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            "\u7fa4\u804a\u8bfb\u53d6\u51fa\u9519"
        }
    }

    private suspend fun readAllRecent(args: Map<String, String>): String {
        val limit = args["limit"]?.toIntOrNull() ?: 30
        val parts = mutableListOf<String>()

        // The private part is capped at 15 whatever the limit: 30 reads 15, and 10 reads 10. Each
        // group then adds up to 8 more messages, and these are not counted against limit.
        val privateMsgs = chatRepo.recentMessages(personaId, limit.coerceAtMost(15))
        if (privateMsgs.isNotEmpty()) {
            parts.add("")
            privateMsgs.forEach { m ->
                val sender = if (m.role == MessageRole.USER) userAlias else personaName
                parts.add("[${formatTimestamp(m.timestamp)}] ${sender}${m.content.take(200)}")
            }
            parts.add("")
        }

        // A failure while reading groups keeps the private lines already collected and appends an
        // error marker.
        try {
            val groupIds = chatRepo.groupIds().filter { belongsToPersona(it) }
            for (gid in groupIds) {
                val msgs = chatRepo.recentMessages(gid, 8)
                if (msgs.isEmpty()) continue
                val lastMsg = chatRepo.lastMessage(gid)
                val groupName = lastMsg?.content?.take(20) ?: gid.take(30)
                parts.add("$groupName\u3011groupId=$gid")
                msgs.forEach { m ->
                    val sender = m.senderPersonaId ?: if (m.role == MessageRole.USER) userAlias else personaName
                    parts.add("[${formatTimestamp(m.timestamp)}] ${sender}${m.content.take(150)}")
                }
                parts.add("")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            parts.add("(\u7fa4\u804a\u8bfb\u53d6\u51fa\u9519)")
        }

        val result = parts.joinToString("\n")
        // The fixed no-records text is returned only when neither the private nor the group part
        // produced any line.
        return if (result.isBlank()) "\u6682\u65e0\u804a\u5929\u8bb0\u5f55" else result
    }

    private suspend fun searchAllChats(args: Map<String, String>): String {
        val query = args["query"] ?: return ""
        val limit = args["limit"]?.toIntOrNull() ?: 30
        val parts = mutableListOf<String>()
        // Half of limit goes to private matches, with a floor of 1: 30 gives 15, and 1 gives 1.
        // The matches are drawn from 200 fetched messages.
        val privateLimit = (limit / 2).coerceAtLeast(1)
        val privateResults = chatRepo.allMessages(personaId, 200)
            .filter { it.content.contains(query, ignoreCase = true) }
            .take(privateLimit)
        if (privateResults.isNotEmpty()) {
            parts.add("")
            privateResults.forEach { m ->
                val sender = if (m.role == MessageRole.USER) userAlias else personaName
                parts.add("[${formatTimestamp(m.timestamp)}] ${sender}${m.content.take(200)}")
            }
            parts.add("")
        }
        try {
            // The group budget is limit minus privateLimit, and only when the private search found
            // something. With limit 30 it is 15 after private hits and 30 without them.
            var groupResultLimit = limit - if (privateResults.isEmpty()) 0 else privateLimit
            val groupIds = chatRepo.groupIds().filter { belongsToPersona(it) }
            for (gid in groupIds) {
                // The budget is checked before each group, and each group contributes up to 5
                // matches. With budget 15 and groups of 5 matches each, the fourth group is never
                // read.
                if (groupResultLimit <= 0) break
                val groupResults = chatRepo.allMessages(gid, 200)
                    .filter { it.content.contains(query, ignoreCase = true) }
                    .take(5)
                if (groupResults.isEmpty()) continue
                val lastMsg = chatRepo.lastMessage(gid)
                val groupName = lastMsg?.content?.take(20) ?: gid.take(30)
                parts.add("$groupName\u3011groupId=$gid")
                groupResults.forEach { m ->
                    val sender = m.senderPersonaId ?: if (m.role == MessageRole.USER) userAlias else personaName
                    parts.add("[${formatTimestamp(m.timestamp)}] ${sender}${m.content.take(150)}")
                }
                parts.add("")
                groupResultLimit -= groupResults.size
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            parts.add("(\u7fa4\u804a\u641c\u7d22\u51fa\u9519)")
        }
        // The parts are all blank only when nothing matched anywhere. In that case a fixed message
        // that includes the query is returned.
        if (parts.all { it.isBlank() }) return "\u672a\u5728\u4efb\u4f55\u804a\u5929\u4e2d" +
            "\uff08\u5305\u62ec\u7fa4\u804a\uff09" +
            "\u627e\u5230\u5305\u542b\u300c${query}"
        // trim removes the blank separator lines at either end.
        return parts.joinToString("\n").trim()
    }

    private suspend fun searchWeb(args: Map<String, String>, context: ExecutionContext): String {
        val query = args["query"] ?: return ""
        // Each missing dependency returns here, before any credit check or network call.
        val settings = context.settingsStore ?: return "\u9519\u8bef\uff1a\u8bbe\u7f6e\u4e0d\u53ef\u7528"
        val tracker = webSearchConfig ?: return ""
        val existingKey = usageTracker ?: return ""
        val clientRef = webSearchClient ?: return ""
        return try {
            // Takes the first value emitted by settingsFlow as the current settings.
            val s: AppSettings = settings.settingsFlow.first()
            val creditUnits = CreditPolicy.Feature.estimate(0, 0)
            // Credit is checked before searching. A non-null error is turned into text with
            // toMessage(tracker) and returned, with no search and no charge.
            val error = existingKey.check(
                CreditPolicy.Feature.WEB_SEARCH,
                creditUnits
            )
            error?.let { return it.toMessage(tracker) }
            // The resolver supplies the provider, API key, base URL and model passed to search.
            val config: AgentConfig = clientRef.complete(s)
            val results = webSearch.search(
                query, config.provider, config.apiKey, config.baseUrl, config.model
            )
            // Every completed search is counted, and an empty result is also counted separately.
            Analytics.recordStat("webSearchTotal")
            if (results.isEmpty()) Analytics.recordStat("webSearchEmpty")
            // The charge happens only after search returns. If search throws, the catch returns a
            // message and nothing is charged.
            existingKey.charge(
                CreditPolicy.Feature.WEB_SEARCH,
                creditUnits, "query=$query"
            )
            webSearch.formatResults(results)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            "" + e.message
        }
    }

    private suspend fun sendGroupMessage(args: Map<String, String>): String {
        val groupId = args["groupId"] ?: return ""
        val message = args["message"] ?: return ""
        // The target group must pass belongsToPersona. Otherwise the call is refused with a
        // message naming groupId, and nothing is sent.
        if (!belongsToPersona(groupId)) return "" + groupId + "\uff0c\u65e0\u6cd5\u53d1\u9001\u6d88\u606f"
        return try {
            // The message is stored as sent by the persona (isFromUser false) under this
            // personaId.
            chatRepo.sendMessage(
                chatId = groupId,
                content = message,
                isFromUser = false,
                personaId = personaId
            )
            "\u5df2\u53d1\u9001\u81f3\u7fa4\u804a"
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ""
        }
    }

    private suspend fun visitUrl(args: Map<String, String>): String {
        val url = args["url"] ?: return ""
        // There is no local try here. A failure in fetchPage or formatPage reaches the catch in
        // executeWithContext, which logs it and returns its message.
        val result = webSearch.fetchPage(url)
        return webSearch.formatPage(result)
    }
}
