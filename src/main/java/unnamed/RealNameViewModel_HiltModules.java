package unnamed;

/** Hilt's generated key module of RealNameViewModel: marks it in the activity's view-model key map. */
public final class RealNameViewModel_HiltModules {
    private RealNameViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
