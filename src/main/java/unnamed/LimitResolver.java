package unnamed;

public class LimitResolver {
    public LimitResolver() {
    }

    /**
     * An adapter registered for Lj0 takes priority over model rules. If neither is present, the
     * limit is 3.
     */
    public int resolveLimit(String model, CameraProperties camera) {
        Lj0 used = (Lj0) TypeAdapterProvider.getAdapter(Lj0.class);
        if (used != null) {
            return used.a();
        }

        Ed rules = (Ed) RuleSetFactory.createRules(model, camera).b(Ed.class);
        if (rules != null) return rules.a();

        return 3;
    }
}
