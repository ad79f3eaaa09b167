/*
 * ReportRepository over WeeklyReportDao, written in Java. Saving maps a WeeklyReport field by
 * field into a WeeklyReportEntity and inserts it. Observing passes the DAO's Flow of rows through
 * toReports. The suspending methods take the Continuation as an explicit last argument, the way
 * Kotlin suspend functions are called from Java.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import chat.anai.app.data.local.AnaiDatabase;

public final class WeeklyReportRepositoryImpl implements ReportRepository {
    public final WeeklyReportDao database;

    public WeeklyReportRepositoryImpl(WeeklyReportDao database) {
        Intrinsics.checkNotNullParameter(database, "");
        this.database = database;
    }

    @Override
    public Object saveReport(WeeklyReport weeklyReport, Continuation continuation) {
        Object result = this.database.insertReport(toEntity(weeklyReport), continuation);
        // Pass the suspension marker through, otherwise the call has completed.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object deleteMemory(String personaId, String memoryId, Continuation continuation) {
        return null;
    }

    @Override
    public Flow observeMemories(String personaId) {
        Intrinsics.checkNotNullParameter(personaId, "personaId");
        // toReports maps each emitted list, so every DAO emission becomes one list of reports in
        // the same order.
        return WeeklyReportKt.toReports(this.database.observeReports(personaId));
    }

    public final WeeklyReportEntity toEntity(WeeklyReport weeklyReport) {
        // The argument order must match WeeklyReportEntity's constructor. summary sits in the slot
        // that toReport reads back as suggestions, so this mapping and toReport stay inverse;
        // reordering either one swaps stored columns.
        return new WeeklyReportEntity(weeklyReport.getId(), weeklyReport.getPersonaId(), weeklyReport.getPersonaName(), weeklyReport.getWeekLabel(), weeklyReport.getTotalMessages(), weeklyReport.getUserMessages(), weeklyReport.getAiMessages(), weeklyReport.getAvgReplyMinutes(), weeklyReport.getLongestStreak(), weeklyReport.getMoodHappy(), weeklyReport.getMoodCalm(), weeklyReport.getMoodSad(), weeklyReport.getMoodTrend(), weeklyReport.getIntimacyScore(), weeklyReport.getRelationStage(), weeklyReport.getAiHeartWords(), weeklyReport.getSummary(), weeklyReport.getGeneratedAt());
    }
}
