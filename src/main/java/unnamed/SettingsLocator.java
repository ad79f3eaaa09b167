package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SettingsLocator implements Factory {

    public static LlmLogger provide() {
        return (LlmLogger) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLogger());
    }
}
