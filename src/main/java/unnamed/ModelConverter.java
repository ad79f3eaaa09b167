package unnamed;

public abstract class ModelConverter implements SessionProvider2 {
    /**
     * Binds the repository through AppModule and casts it to WeatherRepository.
     */
    public static WeatherRepository provideWeatherRepository(UserStatsRepository repository) {
        return (WeatherRepository) Casts.cast(AppModule.INSTANCE.bindWeatherRepository(repository));
    }
}
