package unnamed;

/** Hilt's generated key module of ChatViewModel: marks it in the activity's view-model key map. */
public final class ChatViewModel_HiltModules {
    private ChatViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
