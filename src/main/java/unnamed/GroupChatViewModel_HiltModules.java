package unnamed;

/** Hilt's generated key module of GroupChatViewModel: marks it in the activity's view-model key map. */
public final class GroupChatViewModel_HiltModules {
    private GroupChatViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
