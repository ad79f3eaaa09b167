/*
 * Returns the CoroutineScope from AppModule.provideUsageReporter, with Preconditions throwing if
 * the module gives null.
 */
package unnamed;

import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

public abstract class ServiceLocator implements Factory {

    public static CoroutineScope provide() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUsageReporter());
    }
}
