/*
 * Static provider that gets a SettingsStore for a Context from AppModule, throwing if AppModule
 * returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

public abstract class ContextBridge implements Factory {
    public static SettingsStore awaitContextResult(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSettingsStore(context));
    }
}
