package unnamed;

import chat.anai.app.data.local.AnaiDatabase;

public abstract class SecondaryDaoProvider implements SessionProvider2 {
    public static ProfileApi provideSecondaryDao(AnaiDatabase anaiDatabase) {
        return (ProfileApi) ProvidesChecks.checkNotNull(AppModule.INSTANCE.provideFeedbackDao(anaiDatabase));
    }
}
