package unnamed;

/** Hilt's generated key module of FortuneViewModel: marks it in the activity's view-model key map. */
public final class FortuneViewModel_HiltModules {
    private FortuneViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
