/*
 * Storage calls on weekly_reports keyed by persona id, with one lookup narrowed further by week
 * label, plus a Flow of a persona's rows that the repository maps into reports.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of weekly_reports; WeeklyReportDaoImpl is its generated implementation.
 */
interface WeeklyReportDao {
    suspend fun insertReport(report: WeeklyReportEntity)

    suspend fun getReportsByPersona(personaId: String): List<WeeklyReportEntity>

    suspend fun deleteByPersona(personaId: String)

    suspend fun getReport(personaId: String, weekLabel: String): WeeklyReportEntity?

    fun observeReports(personaId: String): Flow<List<WeeklyReportEntity>>
}
