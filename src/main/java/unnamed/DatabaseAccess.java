package unnamed;

import chat.anai.app.data.local.AnaiDatabase;

public abstract class DatabaseAccess implements SessionProvider2 {
    public static TraceDao provideDao(AnaiDatabase database) {
        return (TraceDao) Casts.cast(AppModule.INSTANCE.provideTraceDao(database));
    }
}
