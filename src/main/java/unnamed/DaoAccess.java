/*
 * Gives static access to the search DAO by asking the app module for it from the given database,
 * and throws if the module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import chat.anai.app.data.local.AnaiDatabase;

public abstract class DaoAccess implements Factory {
	public static SearchDao getDao(AnaiDatabase db) {
		return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSearchDao(db));
	}
}
