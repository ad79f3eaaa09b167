package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import chat.anai.app.data.local.AnaiDatabase;

public abstract class QpDaoProvider implements Factory {
    public static ItemApi provideQpDao(AnaiDatabase anaiDatabase) {
        return (ItemApi) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBackupDao(anaiDatabase));
    }
}
