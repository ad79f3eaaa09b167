package unnamed;

/** Hilt's generated key module of PersonaViewModel2: marks it in the activity's view-model key map. */
public final class PersonaViewModel2_HiltModules {
    private PersonaViewModel2_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
