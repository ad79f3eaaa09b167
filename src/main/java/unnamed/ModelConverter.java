package unnamed;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ModelConverter implements Factory {
    /**
     * Binds the repository through AppModule and casts it to WeatherRepository.
     */
    public static WeatherRepository provideWeatherRepository(UserStatsRepository repository) {
        return (WeatherRepository) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindWeatherRepository(repository));
    }
}
