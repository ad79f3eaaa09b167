/*
 * Passes the database to AppModule.provideLifeTickDao and returns its result, with Preconditions
 * throwing if that result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import chat.anai.app.data.local.AnaiDatabase;

public abstract class DaoLocator implements Factory {

    public static PlaylistApi provide(AnaiDatabase anaiDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLifeTickDao(anaiDatabase));
    }
}
