package unnamed;

/** Hilt's generated key module of DayTimelineViewModel: marks it in the activity's view-model key map. */
public final class DayTimelineViewModel_HiltModules {
    private DayTimelineViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
