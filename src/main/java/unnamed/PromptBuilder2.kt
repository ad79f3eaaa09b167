/*
 * Builds the text sections of a chat prompt from the chat, diary and persona-state repositories: a
 * time block, a reunion hint, a memory section and a location hint. Each public builder reads its
 * own data and wraps most data-source calls so that an ordinary exception is logged and the block
 * shrinks to empty or a fallback. A CancellationException is rethrown so that coroutine
 * cancellation still propagates. The memory section joins optional headed blocks in a fixed order,
 * and pulls diary entries for dates that parseDates finds in the user's message. All date and time
 * formatting uses the system default time zone.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn

/**
 * When deviceContextProvider is null, buildLocationHint returns an empty string without any
 * lookup.
 */
class PromptBuilder2(
    private val chatRepo: ChatRepository,
    private val diaryRepo: DiaryRepository,
    private val personaStateRepo: PersonaStateRepository,
    private val timeProvider: ChatTimeContext = ChatTimeContext(),
    private val deviceContextProvider: DeviceContextProvider? = null,
) : ChatPromptBuilder {

    /**
     * Emits the current time, then the time of day and the relationship note only when they are
     * non-blank, then a fixed rule list; the final trim drops the trailing newline.
     */
    override suspend fun buildTimePrompt(chatId: String, partnerName: String, userName: String): String {
        val currentTime = timeProvider.currentTimeContext()
        val timeOfDay = timeProvider.describeTimeOfDay()

        val stats = try {
            chatRepo.getChatSummary(chatId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.error("PromptBuilder", "Failed to get chat time stats", e)
            null
        }

        // A relationship note is built only when the summary loaded and has both a first and a
        // last timestamp; a failed summary lookup leaves stats null and yields "".
        val relationshipNote =
            if (stats?.firstTimestamp != null && stats.lastTimestamp != null) {
                val messages = try {
                    chatRepo.getRecentMessages(chatId, limit = 50)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Logger2.error("PromptBuilder", "Failed to get recent messages for relationship time", e)
                    emptyList()
                }
                // Keeps only the user's own message times, newest first. If fetching the messages
                // failed, an empty list still reaches the detector.
                val userTimestamps = messages
                    .filter { it.role == MessageRole.USER }
                    .map { it.timestamp }
                    .sortedDescending()
                val enrichedSleepWindow = SleepWindowDetector.INSTANCE.detectSleepWindow(userTimestamps, TimeZone.currentSystemDefault())
                // Blank partner and user names are replaced by fixed fallback names here.
                timeProvider.buildRelationshipNote(
                    stats.firstTimestamp,
                    stats.lastTimestamp,
                    stats.roundCount,
                    stats.activeDays,
                    partnerName.ifBlank { "她" },
                    userName.ifBlank { "主人" },
                    enrichedSleepWindow, System.currentTimeMillis(), TimeZone.currentSystemDefault(),
                )
            } else {
                ""
            }

        return buildString {
            appendLine(currentTime)
            if (timeOfDay.isNotBlank()) appendLine(timeOfDay)
            if (relationshipNote.isNotBlank()) appendLine(relationshipNote)
            appendLine()
            appendLine("【时间使用规则】")
            appendLine("1. 把上面的[Current Time]当作\"现在\"\"今天\"\"今晚\"的唯一时间依据。")
            appendLine("2. 前文所有记忆、日记、存档均为历史背景，里面的时间可能已过时。")
            appendLine("3. 不要从历史消息中推断当前时间，始终以[Current Time]为准。")
            appendLine("4. 关系时间线显示的是你们上次聊天的时间，那一次对话已经结束了。")
            // userName is interpolated as given, even when blank, unlike the fallback used for the
            // relationship note.
            append("5. 不要主动提醒${userName}休息或睡觉，也不要拿时间晚了暗示 TA 该睡了——除非 TA 自己先提起。")
            appendLine()
        }.trim()
    }

    override suspend fun buildAbsenceHint(chatId: String, unusedText: String, partnerName: String): String {
        val messages = try {
            chatRepo.getRecentMessages(chatId, limit = 50)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.error("PromptBuilder", "Failed to get recent messages for absence hint", e)
            emptyList()
        }
        // findReunion receives user timestamps newest first, drawn from at most 50 recent
        // messages.
        val userTimestamps = messages
            .filter { it.role == MessageRole.USER }
            .map { it.timestamp }
            .sortedDescending()
        val reunion = timeProvider.findReunion(
            userTimestamps,
            259_200_000L,
            null, TimeZone.currentSystemDefault(),
        )
        // A hint is produced only when a reunion is found and roundsSinceReunion is 0 or 1; at 2
        // or more the method returns "".
        if (reunion == null || reunion.roundsSinceReunion > 1) return ""
        return timeProvider.buildReunionMessage(reunion.absenceMs, partnerName.ifBlank { "TA" })
    }

    /**
     * Sections are appended in this order: archives, life direction, stage review, mood, core
     * memories, recent events, per-date diaries, today's diary, then 14-day summaries, joined by
     * blank lines. With no parts the result is "". The getOrCreatePersonaState and diary
     * repository calls are not wrapped, so their exceptions reach the caller.
     */
    override suspend fun buildMemorySection(personaId: String, currentMessage: String): String {
        val state = personaStateRepo.getOrCreatePersonaState(personaId)
        val parts = mutableListOf<String>()

        // Core archives
        val archives = parseTextList(state.coreArchive)
        if (archives.isNotEmpty()) {
            // Archive headings are numbered from 1, following list order.
            val archiveText = archives.mapIndexed { i, text -> "### 档案 ${i + 1}\n$text" }
            parts.add("## Life Archive (${archives.size} entries)\n${archiveText.joinToString("\n\n")}")
        }

        // Life direction: recent life summaries, falling back to the cached life summary on failure.
        try {
            val lifeSummaries = personaStateRepo.getLifeSummaries(personaId, limit = 5)
            if (lifeSummaries.isNotEmpty()) {
                val lifeText = lifeSummaries.map { "[${formatDate(it.timestamp)}] ${it.text}" }
                parts.add("## Life Direction (last ${lifeText.size} life summaries)\n${lifeText.joinToString("\n\n")}")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.error("PromptBuilder", "Failed to get recent life summaries, falling back to cached life summary", e)
            // The cached lifeSummary is used only when the lookup throws, not when it returns an
            // empty list.
            if (state.lifeSummary.isNotBlank()) parts.add("## Life Direction\n${state.lifeSummary}")
        }

        try {
            val summaries = personaStateRepo.getStageSummaries(personaId, limit = 5)
            if (summaries.isNotEmpty()) {
                val summaryText = summaries.map { "[${formatDate(it.timestamp)}] ${it.text}" }
                parts.add("## Stage Review (last ${summaryText.size} stage summaries)\n${summaryText.joinToString("\n\n")}")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.error("PromptBuilder", "Failed to get recent stage summaries", e)
        }

        // Mood
        if (state.moodCurrent.isNotBlank()) {
            parts.add("## Current Mood\nYou currently feel ${state.moodCurrent} (intensity ${state.moodIntensity}/10).")
        }

        // Core memories from the active preferences
        val preferences = state.activePreferences
        // The length check alone already excludes "" and "{}", so any string of three or more
        // characters is handed to the parser.
        if (preferences.isNotEmpty() && preferences != "{}" && preferences.length > 2) {
            val parsed = try {
                // Each key/value pair becomes one "- key: value" line. If parsing fails, the Core
                // Memories section is omitted.
                JsonParser.parseObject(preferences).map { (key, value) -> "- $key: $value" }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger2.error("PromptBuilder", "Failed to parse active preferences", e)
                emptyList()
            }
            if (parsed.isNotEmpty()) parts.add("## Core Memories\n${parsed.joinToString("\n")}")
        }

        try {
            val growthEvents = personaStateRepo.getRecentGrowthEvents(personaId, limit = 30)
            if (growthEvents.isNotEmpty()) {
                // Thirty events are fetched before filtering, so the diary type and the four
                // listed types can leave fewer lines, or none.
                val mappedEvents = growthEvents
                    .filterNot { it.type == "diary" }
                    .filterNot { it.type in setOf("stage_change", "formality_drift", "trait_emergence", "milestone") }
                    .map { "- [${formatDateTime(it.timestamp)}] ${it.type}: ${it.description} (${it.detail})" }
                if (mappedEvents.isNotEmpty()) parts.add("## Recent Events\n${mappedEvents.joinToString("\n")}")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.error("PromptBuilder", "Failed to get recent events", e)
        }

        // This single fetch of 30 entries feeds both today's diary and the 14-day summaries, so
        // older or surplus entries are not considered there.
        val recentEntries = diaryRepo.getRecentEntries(personaId, limit = 30)

        // Each parsed date gets its own section, with a placeholder line when the day has no
        // entries.
        for (date in parseDates(currentMessage)) {
            val rawDiaryEntries = diaryRepo.getEntriesForDate(personaId, date)
            if (rawDiaryEntries.isNotEmpty()) {
                parts.add("## Growth Diary: $date\n${rawDiaryEntries.joinToString("\n\n") { it.content }}")
            } else {
                parts.add("## Growth Diary: $date\n(No diary entries for this day)")
            }
        }

        val todayText = Clock.System.todayIn(TimeZone.currentSystemDefault()).toString()
        // Today's date is formatted by LocalDate.toString as zero-padded year-month-day and
        // compared as a string against entry dates. Summary entries are excluded here.
        val todaySummaries = recentEntries.filter { it.date == todayText && !it.isSummary }
        if (todaySummaries.isNotEmpty()) {
            parts.add("## Today's Diary (${todaySummaries.size} entries)\n${todaySummaries.joinToString("\n\n") { it.content }}")
        }

        val cutoff = Clock.System.todayIn(TimeZone.currentSystemDefault()).minus(DatePeriod(days = 14)).toString()
        // The >= comparison works only because both sides are zero-padded year-month-day strings,
        // whose lexicographic order matches date order.
        val rollingSummaries = recentEntries.filter { it.date >= cutoff && it.isSummary }
        if (rollingSummaries.isNotEmpty()) {
            parts.add("## Recent Summaries (14 days)\n${rollingSummaries.joinToString("\n\n") { "[${it.date}] ${it.content}" }}")
        }

        return parts.joinToString("\n\n")
    }

    override suspend fun buildLocationHint(scope: LocationQueryContext, partnerName: String): String {
        val provider = deviceContextProvider ?: return ""
        val location = try {
            provider.getLocation(scope)?.location ?: ""
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.error("PromptBuilder", "Failed to get device location", e)
            ""
        }
        if (location.isBlank()) return ""
        return "## $partnerName's Location\n$location"
    }

    /**
     * Blank input or "[]" gives an empty list, and text not starting with "[" is kept as one plain
     * entry. Otherwise every "text" string value is pulled out by regex. Only \" and \\ are
     * unescaped, and objects without a "text" key contribute nothing.
     */
    private fun parseTextList(json: String): List<String> {
        if (json.isBlank() || json == "[]") return emptyList()
        if (!json.trim().startsWith("[")) return listOf(json)
        val results = mutableListOf<String>()
        Regex("""\"text\"\s*:\s*\"((?:[^\"\\]|\\.)*)\"""").findAll(json).forEach { match ->
            results.add(match.groupValues[1].replace("\\\"", "\"").replace("\\\\", "\\"))
        }
        return results
    }

    /**
     * A LinkedHashSet removes duplicate dates while keeping the order in which they were found.
     */
    fun parseDates(userMessage: String): List<String> {
        val dates = mutableSetOf<String>()
        val currentYear = Clock.System.todayIn(TimeZone.currentSystemDefault()).year
        val relativeYearMap = mapOf(
            "去年" to currentYear - 1,
            "前年" to currentYear - 2,
            "大前年" to currentYear - 3,
        )

        // Relative-year forms take their year from relativeYearMap; month and day are zero-padded,
        // so 3 and 5 become 03 and 05.
        Regex("""(去年|前年|大前年)\s*(\d{1,2})[-/\\.月](\d{1,2})[日号]?""").findAll(userMessage).forEach { match ->
            val year = relativeYearMap[match.groupValues[1]] ?: currentYear
            val month = match.groupValues[2].padStart(2, '0')
            val day = match.groupValues[3].padStart(2, '0')
            dates.add("$year-$month-$day")
        }

        // Dates with a four-digit year keep that year as written.
        Regex("""(\d{4})[-/\\.年](\d{1,2})[-/\\.月](\d{1,2})[日号]?""").findAll(userMessage).forEach { match ->
            val month = match.groupValues[2].padStart(2, '0')
            val day = match.groupValues[3].padStart(2, '0')
            dates.add("${match.groupValues[1]}-$month-$day")
        }

        // Explicit-year and relative-year matches are removed first. Otherwise the yearless
        // pattern below would match their month/day part again and add a current-year duplicate.
        val withoutExplicitYear = Regex("""(\d{4})[-/\\.年](\d{1,2})[-/\\.月](\d{1,2})[日号]?""")
            .replace(userMessage, "")
            .replace(Regex("""(去年|前年|大前年)\s*(\d{1,2})[-/\\.月](\d{1,2})[日号]?"""), "")

        // A yearless form such as "3.5" becomes "<currentYear>-03-05".
        Regex("""(\d{1,2})[-/\\.月](\d{1,2})[日号]?""").findAll(withoutExplicitYear).forEach { match ->
            val month = match.groupValues[1].padStart(2, '0')
            val day = match.groupValues[2].padStart(2, '0')
            dates.add("$currentYear-$month-$day")
        }

        // Dates from timeProvider.resolveDateQuery are added last; any duplicates collapse in the
        // set.
        dates.addAll(timeProvider.resolveDateQuery(userMessage))
        return dates.toList()
    }

    /**
     * Returns only month and day as "MM-dd" in the system zone; the year is dropped.
     */
    private fun formatDate(timestamp: Long): String {
        val localDate = Instant.fromEpochMilliseconds(timestamp).toLocalDateTime(TimeZone.currentSystemDefault()).date
        val month = localDate.monthNumber.toString().padStart(2, '0')
        val day = localDate.dayOfMonth.toString().padStart(2, '0')
        return "$month-$day"
    }

    /**
     * Returns "MM-dd HH:mm" in the system zone, with a zero-padded 24-hour clock.
     */
    private fun formatDateTime(timestamp: Long): String {
        val localDateTime = Instant.fromEpochMilliseconds(timestamp).toLocalDateTime(TimeZone.currentSystemDefault())
        val month = localDateTime.date.monthNumber.toString().padStart(2, '0')
        val day = localDateTime.date.dayOfMonth.toString().padStart(2, '0')
        val hour = localDateTime.time.hour.toString().padStart(2, '0')
        val minute = localDateTime.time.minute.toString().padStart(2, '0')
        return "$month-$day $hour:$minute"
    }

}
