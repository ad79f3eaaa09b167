/*
 * Gives static access to the text embedder from the app module, and throws if the module returns
 * null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TextEmbedderAccess implements Factory {
	public static TextEmbedder getTextEmbedder() {
		return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEmbeddingService());
	}
}
