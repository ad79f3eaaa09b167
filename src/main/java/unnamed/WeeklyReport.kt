@file:JvmName("WeeklyReportKt")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.Serializable

/**
 * One weekly report of a persona (a weekly_reports row; data/weekly_reports.json in a backup).
 * [summary] is the suggestions column: the persona's insight of the week; [aiHeartWords] is what it
 * wants to say to the user.
 */
@Serializable
data class WeeklyReport(
    val id: String,
    val personaId: String,
    val personaName: String,
    val weekLabel: String,
    val totalMessages: Int,
    val userMessages: Int,
    val aiMessages: Int,
    val avgReplyMinutes: Int,
    val longestStreak: Int,
    val moodHappy: Int,
    val moodCalm: Int,
    val moodSad: Int,
    val moodTrend: String,
    val intimacyScore: Int,
    val relationStage: String,
    val aiHeartWords: String,
    val summary: String,
    val generatedAt: Long,
) {
    // The names the report card reads.
    val weekKey: String get() = weekLabel
    val title: String get() = weekLabel
    val subtitle: String get() = personaName
    val tag: String get() = relationStage
    val sessionCount: Int get() = userMessages
    val totalCount: Int get() = totalMessages
    val highlightText: String get() = moodTrend
    val happyPercent: Int get() = moodHappy
    val calmPercent: Int get() = moodCalm
    val sadPercent: Int get() = moodSad
    val streakCount: Int get() = longestStreak
    val ratePercent: Int get() = if (userMessages == 0) 0 else minOf(100, aiMessages * 100 / userMessages)
    val note: String get() = aiHeartWords
    val createdAt: Long get() = generatedAt
}

fun WeeklyReportEntity.toReport(): WeeklyReport = WeeklyReport(
    id, personaId, personaName, weekLabel, totalMessages, userMessages, aiMessages, avgReplyMinutes,
    longestStreak, moodHappy, moodCalm, moodSad, moodTrend, intimacyScore, relationStage, aiHeartWords,
    suggestions, generatedAt,
)

/** The stored rows as reports (WeeklyReportRepositoryImpl.observeMemories). */
fun toReports(rows: Flow<List<WeeklyReportEntity>>): Flow<List<WeeklyReport>> = rows.map { list -> list.map { it.toReport() } }
