package unnamed;

public abstract class SettingsLocator implements ProviderFactory {

    public static ChatLogger provide() {
        return (ChatLogger) ProvisionChecks.requireProvided(AppModule.INSTANCE.provideLogger());
    }
}
