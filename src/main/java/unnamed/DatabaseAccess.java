package unnamed;

import dagger.internal.Factory;

import chat.anai.app.data.local.AnaiDatabase;

public abstract class DatabaseAccess implements Factory {
    public static TraceDao provideDao(AnaiDatabase database) {
        return (TraceDao) Casts.cast(AppModule.INSTANCE.provideTraceDao(database));
    }
}
