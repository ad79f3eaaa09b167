package unnamed;

import chat.anai.app.data.local.AnaiDatabase;

public final class MemoryRepositoryImpl implements ReportRepository {
    public final AnaiDatabase database;

    public MemoryRepositoryImpl(AnaiDatabase database) {
        xZ.h(database, "");
        this.database = database;
    }

    @Override
    public Object saveReport(WeeklyReport weeklyReport, Ex continuation) {
        Object result = this.database.weeklyReportDao().insert(toEntity(weeklyReport), continuation);
        // Pass the suspension marker through, otherwise the call has completed.
        return result == zZ.f() ? result : YY0.a;
    }

    @Override
    public Object deleteMemory(String personaId, String memoryId, Ex continuation) {
        return null;
    }

    @Override
    public pM observeMemories(String personaId) {
        xZ.h(personaId, "personaId");
        return wM.v(as.o());
    }

    public final WeeklyReportEntity toEntity(WeeklyReport weeklyReport) {
        return new WeeklyReportEntity(weeklyReport.getId(), weeklyReport.getPersonaId(), weeklyReport.getPeriodStart(), weeklyReport.getPeriodEnd(), weeklyReport.getTitle(), weeklyReport.getSummary(), weeklyReport.getHighlights(), weeklyReport.getMood(), weeklyReport.getChatCount(), weeklyReport.getDiaryCount(), weeklyReport.getMemoryCount(), weeklyReport.getTopics(), weeklyReport.getKeyMoments(), weeklyReport.getAdvice(), weeklyReport.getStatus(), weeklyReport.getCreatedAt(), weeklyReport.getUpdatedAt(), weeklyReport.getVersion());
    }
}
