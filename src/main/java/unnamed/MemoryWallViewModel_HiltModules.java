package unnamed;

/** Hilt's generated key module of MemoryWallViewModel: marks it in the activity's view-model key map. */
public final class MemoryWallViewModel_HiltModules {
    private MemoryWallViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
