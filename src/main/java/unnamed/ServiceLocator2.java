package unnamed;

public abstract class ServiceLocator2 implements SessionProvider2 {
    public static VectorSync resolve(UserRepositoryImpl repository) {
        return (VectorSync) ProvidesChecks.checkNotNull(AppModule.INSTANCE.bindUserRepository(repository));
    }
}
