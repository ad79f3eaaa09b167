package unnamed;

public abstract class FalseFlagHolder {
    /**
     * A single shared instance built with false; every caller gets this same object.
     */
    public static final hr0 DEFAULT = new hr0(false);

    public static final hr0 getDefault() {
        return DEFAULT;
    }
}
