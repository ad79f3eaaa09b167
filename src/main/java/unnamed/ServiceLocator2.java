package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ServiceLocator2 implements Factory {
    public static VectorSync resolve(UserRepositoryImpl repository) {
        return (VectorSync) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindUserRepository(repository));
    }
}
