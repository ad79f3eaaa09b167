package unnamed;

/** Hilt's generated key module of MainViewModel: marks it in the activity's view-model key map. */
public final class MainViewModel_HiltModules {
    private MainViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
