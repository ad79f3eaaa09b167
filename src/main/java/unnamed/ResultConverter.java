package unnamed;

public abstract class ResultConverter implements SessionProvider2 {
    /**
     * Binds the implementation through AppModule and casts it to the interface.
     */
    public static ProfileRepository provideProfileRepository(ProfileRepositoryImpl repository) {
        return (ProfileRepository) Casts.cast(AppModule.INSTANCE.bindLifeRepository(repository));
    }
}
