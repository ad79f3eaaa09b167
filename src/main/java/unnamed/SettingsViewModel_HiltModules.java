package unnamed;

/** Hilt's generated key module of SettingsViewModel: marks it in the activity's view-model key map. */
public final class SettingsViewModel_HiltModules {
    private SettingsViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
