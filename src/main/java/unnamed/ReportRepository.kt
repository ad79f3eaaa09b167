package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** A persona's weekly reports (AppModule's WeeklyReportRepository); WeeklyReportRepositoryImpl stores them. */
interface ReportRepository {
    suspend fun saveReport(weeklyReport: WeeklyReport)

    suspend fun deleteMemory(personaId: String, memoryId: String)

    /** The persona's reports, newest first. */
    fun observeMemories(personaId: String): Flow<List<WeeklyReport>>
}

/** The persona's report of the week [weekLabel], if there is one. */
suspend fun ReportRepository.findReport(personaId: String, weekLabel: String): WeeklyReport? =
    observeMemories(personaId).first().firstOrNull { it.weekLabel == weekLabel }
