package unnamed;

/** Hilt's generated key module of PersonaViewModel: marks it in the activity's view-model key map. */
public final class PersonaViewModel_HiltModules {
    private PersonaViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
