package unnamed;

/** Hilt's generated key module of HomeViewModel: marks it in the activity's view-model key map. */
public final class HomeViewModel_HiltModules {
    private HomeViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
