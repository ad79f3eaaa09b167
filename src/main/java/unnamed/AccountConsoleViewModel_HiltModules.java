package unnamed;

/** Hilt's generated key module of AccountConsoleViewModel: marks it in the activity's view-model key map. */
public final class AccountConsoleViewModel_HiltModules {
    private AccountConsoleViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
