package unnamed;

/** Hilt's generated key module of MbtiViewModel: marks it in the activity's view-model key map. */
public final class MbtiViewModel_HiltModules {
    private MbtiViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
