package unnamed;

public abstract class ServiceAccess implements SessionProvider2 {
    public static DiaryGenerator resolve(ChatComponent chatComponent) {
        return (DiaryGenerator) Casts.cast(AppModule.INSTANCE.extractAppServices(chatComponent));
    }
}
