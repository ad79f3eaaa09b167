package unnamed;

/** Hilt's generated key module of MapViewModel: marks it in the activity's view-model key map. */
public final class MapViewModel_HiltModules {
    private MapViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
