/*
 * Dagger provider that gets the trace DAO for a database from AppModule and throws if the module
 * returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import chat.anai.app.data.local.AnaiDatabase;

public abstract class DatabaseAccess implements Factory {
    public static TraceDao provideDao(AnaiDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTraceDao(database));
    }
}
