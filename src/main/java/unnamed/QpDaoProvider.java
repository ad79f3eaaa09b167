package unnamed;

import chat.anai.app.data.local.AnaiDatabase;

public abstract class QpDaoProvider implements SessionProvider2 {
    public static ItemApi provideQpDao(AnaiDatabase anaiDatabase) {
        return (ItemApi) ProvidesChecks.checkNotNull(AppModule.INSTANCE.provideBackupDao(anaiDatabase));
    }
}
