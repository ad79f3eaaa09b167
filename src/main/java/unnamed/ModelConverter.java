package unnamed;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ModelConverter implements Factory {
    /**
     * Binds the repository through AppModule and casts it to StatsSource.
     */
    public static StatsSource provideWeatherRepository(UserStatsRepository repository) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindUserStatsRepository(repository));
    }
}
