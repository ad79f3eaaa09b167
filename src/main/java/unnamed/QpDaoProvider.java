/*
 * Static provider that asks AppModule for the persona-state DAO built from the given database, and
 * fails through Preconditions when the module returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import chat.anai.app.data.local.AnaiDatabase;

public abstract class QpDaoProvider implements Factory {
    public static PersonaStateDao provideQpDao(AnaiDatabase anaiDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePersonaStateDao(anaiDatabase));
    }
}
