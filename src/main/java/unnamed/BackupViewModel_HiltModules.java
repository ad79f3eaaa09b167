package unnamed;

/** Hilt's generated key module of BackupViewModel: marks it in the activity's view-model key map. */
public final class BackupViewModel_HiltModules {
    private BackupViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
