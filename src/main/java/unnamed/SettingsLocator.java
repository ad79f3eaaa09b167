package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SettingsLocator implements Factory {

    public static ChatLogger provide() {
        return (ChatLogger) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLogger());
    }
}
