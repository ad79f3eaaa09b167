package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import chat.anai.app.data.local.AnaiDatabase;

public final class MemoryRepositoryImpl implements ReportRepository {
    public final AnaiDatabase database;

    public MemoryRepositoryImpl(AnaiDatabase database) {
        Intrinsics.checkNotNullParameter(database, "");
        this.database = database;
    }

    @Override
    public Object saveReport(WeeklyReport weeklyReport, Continuation continuation) {
        Object result = this.database.weeklyReportDao().insert(toEntity(weeklyReport), continuation);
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
        return FlowKt.flowOf(CollectionsKt.emptyList());
    }

    public final WeeklyReportEntity toEntity(WeeklyReport weeklyReport) {
        return new WeeklyReportEntity(weeklyReport.getId(), weeklyReport.getPersonaId(), weeklyReport.getPeriodStart(), weeklyReport.getPeriodEnd(), weeklyReport.getTitle(), weeklyReport.getSummary(), weeklyReport.getHighlights(), weeklyReport.getMood(), weeklyReport.getChatCount(), weeklyReport.getDiaryCount(), weeklyReport.getMemoryCount(), weeklyReport.getTopics(), weeklyReport.getKeyMoments(), weeklyReport.getAdvice(), weeklyReport.getStatus(), weeklyReport.getCreatedAt(), weeklyReport.getUpdatedAt(), weeklyReport.getVersion());
    }
}
