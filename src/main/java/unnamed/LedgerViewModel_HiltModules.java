package unnamed;

/** Hilt's generated key module of LedgerViewModel: marks it in the activity's view-model key map. */
public final class LedgerViewModel_HiltModules {
    private LedgerViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
