package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ServiceLocator implements Factory {

    public static CoroutineScope2 provide() {
        return (CoroutineScope2) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUsageReporter());
    }
}
