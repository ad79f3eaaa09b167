/*
 * Dagger provider that extracts the DiaryGenerator from a ChatComponent through AppModule and
 * throws if it is null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ServiceAccess implements Factory {
    public static DiaryGenerator resolve(ChatComponent chatComponent) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.extractAppServices(chatComponent));
    }
}
