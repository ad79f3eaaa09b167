package unnamed;

/** Hilt's generated key module of WeeklyReportViewModel: marks it in the activity's view-model key map. */
public final class WeeklyReportViewModel_HiltModules {
    private WeeklyReportViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
