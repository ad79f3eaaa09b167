package unnamed;

public abstract class TextEmbedderAccess implements SessionProvider2 {
	public static TextEmbedder getTextEmbedder() {
		// The cast throws ClassCastException if the provided service is not a TextEmbedder.
		return (TextEmbedder) ProvidesChecks.cast(AppModule.INSTANCE.provideEmbeddingService());
	}
}
