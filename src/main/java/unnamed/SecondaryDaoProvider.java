package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import chat.anai.app.data.local.AnaiDatabase;

public abstract class SecondaryDaoProvider implements Factory {
    public static ProfileApi provideSecondaryDao(AnaiDatabase anaiDatabase) {
        return (ProfileApi) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFeedbackDao(anaiDatabase));
    }
}
