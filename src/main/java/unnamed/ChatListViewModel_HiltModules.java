package unnamed;

/** Hilt's generated key module of ChatListViewModel: marks it in the activity's view-model key map. */
public final class ChatListViewModel_HiltModules {
    private ChatListViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
