/*
 * Turns a persona's messages into a WeeklyReport. It labels the ISO week of now in the device
 * zone, counts user and assistant messages and averages the reply delay. It also finds the longest
 * run of consecutive active days and splits mood by keyword hits. The health score, insight and
 * reply text go into the report as given.
 */
package unnamed

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.IsoFields

/** Builds a weekly report from the week's messages and the persona's words about it. */
object WeeklyReportFactory {
    private val happyWords = listOf("开心", "高兴", "哈哈", "喜欢", "快乐", "好耶", "爱你")
    private val sadWords = listOf("难过", "伤心", "累", "烦", "哭", "孤单", "不开心")
    private val calmWords = listOf("还好", "平静", "安静", "休息", "慢慢", "晚安")

    /** [messages] oldest first; the report's id is empty until it is saved. */
    fun create(
        personaName: String,
        personaId: String,
        messages: List<ChatMessage>,
        relationshipHealth: Int,
        insightText: String,
        replyText: String,
        now: Long = System.currentTimeMillis(),
    ): WeeklyReport {
        val zone = ZoneId.systemDefault()
        val today = Instant.ofEpochMilli(now).atZone(zone).toLocalDate()
        // The week-based year keeps late-December days that ISO counts in week 1 labelled with the
        // following year.
        val weekLabel = "${today.get(IsoFields.WEEK_BASED_YEAR)}年第${today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)}周"

        val userMessages = messages.count { it.role == MessageRole.USER }
        val aiMessages = messages.count { it.role == MessageRole.ASSISTANT }

        // Minutes from a user message to the reply that follows it.
        val replyMinutes = messages.zipWithNext()
            .filter { (a, b) -> a.role == MessageRole.USER && b.role == MessageRole.ASSISTANT }
            .map { (a, b) -> ((b.timestamp - a.timestamp) / 60_000L).toInt() }
        // Integer division truncates each delay and the average. Delays of 90 s and 180 s become 1
        // and 3 minutes, averaging 2. Only a user message directly followed by an assistant
        // message counts, so of several user messages in a row only the last is paired.
        val avgReplyMinutes = if (replyMinutes.isEmpty()) 0 else replyMinutes.sum() / replyMinutes.size

        val days = messages.map { Instant.ofEpochMilli(it.timestamp).atZone(zone).toLocalDate() }.toSortedSet()
        var longestStreak = 0
        var streak = 0
        var previous: LocalDate? = null
        for (day in days) {
            // Days form a sorted set, so repeats collapse. The day after the previous one extends
            // the run, and any gap restarts it at 1. Active days 3, 4, 5 and 7 give runs 1, 2, 3,
            // 1, so longestStreak is 3. With no messages it stays 0.
            streak = if (previous != null && previous.plusDays(1) == day) streak + 1 else 1
            longestStreak = maxOf(longestStreak, streak)
            previous = day
        }

        val texts = messages.map { it.content }
        // A message counts once per word list it hits, but it may count toward several moods.
        val happy = texts.count { t -> happyWords.any { t.contains(it) } }
        val sad = texts.count { t -> sadWords.any { t.contains(it) } }
        val calm = texts.count { t -> calmWords.any { t.contains(it) } }
        val moods = happy + sad + calm
        val moodHappy = if (moods == 0) 0 else happy * 100 / moods
        val moodSad = if (moods == 0) 0 else sad * 100 / moods
        // Calm takes the remainder so the three add to 100 despite truncation. One hit each gives
        // 33, 33 and 34. With no hits calm is 100.
        val moodCalm = if (moods == 0) 100 else 100 - moodHappy - moodSad
        val moodTrend = when {
            // Ties favour happy, then calm over sad. Happy equal to calm picks the first label,
            // and sad equal to calm falls to the else branch.
            moodHappy >= moodCalm && moodHappy >= moodSad && moodHappy > 0 -> "开心"
            moodSad > moodCalm -> "低落"
            else -> "平静"
        }

        // The same now feeds the week label and generatedAt. The relation stage label is derived
        // from relationshipHealth through IntimacyLevels.
        return WeeklyReport(
            id = "",
            personaId = personaId,
            personaName = personaName,
            weekLabel = weekLabel,
            totalMessages = messages.size,
            userMessages = userMessages,
            aiMessages = aiMessages,
            avgReplyMinutes = avgReplyMinutes,
            longestStreak = longestStreak,
            moodHappy = moodHappy,
            moodCalm = moodCalm,
            moodSad = moodSad,
            moodTrend = moodTrend,
            intimacyScore = relationshipHealth,
            relationStage = IntimacyLevels.Level.of(relationshipHealth).label,
            aiHeartWords = replyText,
            summary = insightText,
            generatedAt = now,
        )
    }
}
