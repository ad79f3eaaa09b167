/*
 * Static provider that asks AppModule for the weekly-report DAO built from the given database, and
 * fails through Preconditions when the module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import chat.anai.app.data.local.AnaiDatabase;

public abstract class SecondaryDaoProvider implements Factory {
    public static WeeklyReportDao provideSecondaryDao(AnaiDatabase anaiDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWeeklyReportDao(anaiDatabase));
    }
}
