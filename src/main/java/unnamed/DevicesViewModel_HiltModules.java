package unnamed;

/** Hilt's generated key module of DevicesViewModel: marks it in the activity's view-model key map. */
public final class DevicesViewModel_HiltModules {
    private DevicesViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
