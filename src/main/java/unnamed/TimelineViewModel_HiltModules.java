package unnamed;

/** Hilt's generated key module of TimelineViewModel: marks it in the activity's view-model key map. */
public final class TimelineViewModel_HiltModules {
    private TimelineViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
