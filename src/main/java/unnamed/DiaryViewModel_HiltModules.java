package unnamed;

/** Hilt's generated key module of DiaryViewModel: marks it in the activity's view-model key map. */
public final class DiaryViewModel_HiltModules {
    private DiaryViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
