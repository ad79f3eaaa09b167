package unnamed;

import dagger.internal.Factory;

import chat.anai.app.data.local.AnaiDatabase;

public abstract class DaoLocator implements Factory {

    public static RecordDao provide(AnaiDatabase anaiDatabase) {
        return (RecordDao) ProvisionChecks.requireProvided(AppModule.INSTANCE.provideRecordDao(anaiDatabase));
    }
}
