package unnamed;

import chat.anai.app.data.local.AnaiDatabase;

public abstract class DaoLocator implements ProviderFactory {

    public static RecordDao provide(AnaiDatabase anaiDatabase) {
        return (RecordDao) ProvisionChecks.requireProvided(AppModule.INSTANCE.provideRecordDao(anaiDatabase));
    }
}
