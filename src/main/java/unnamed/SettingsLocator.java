/*
 * Returns the LlmLogger from AppModule.provideLogger, throwing through Preconditions when it is
 * null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SettingsLocator implements Factory {

    public static LlmLogger provide() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLogger());
    }
}
