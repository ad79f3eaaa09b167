/*
 * Static provider that returns AppModule's VectorSync binding for the given implementation and
 * rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ServiceLocator2 implements Factory {
    public static VectorSync resolve(VectorSyncImpl repository) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindVectorSync(repository));
    }
}
