/*
 * Dagger provider helper: passes the ProfileRepositoryImpl to AppModule.bindLifeRepository and
 * rejects a null result through checkNotNullFromProvides.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ResultConverter implements Factory {
    public static ProfileRepository provideProfileRepository(ProfileRepositoryImpl repository) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindLifeRepository(repository));
    }
}
