package unnamed;

/** Hilt's generated key module of HerGoalsViewModel: marks it in the activity's view-model key map. */
public final class HerGoalsViewModel_HiltModules {
    private HerGoalsViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
