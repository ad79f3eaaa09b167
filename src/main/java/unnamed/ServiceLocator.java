package unnamed;

public abstract class ServiceLocator implements ProviderFactory {

    public static CoroutineScope2 provide() {
        return (CoroutineScope2) ProvisionChecks.requireProvided(AppModule.INSTANCE.provideUsageReporter());
    }
}
