package unnamed;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import chat.anai.app.data.local.AnaiDatabase;

public abstract class DaoLocator implements Factory {

    public static RecordDao provide(AnaiDatabase anaiDatabase) {
        return (RecordDao) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRecordDao(anaiDatabase));
    }
}
