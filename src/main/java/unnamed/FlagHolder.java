/*
 * Holds one process-wide boolean in a static field, so every caller reading or writing it through
 * the shared instance sees the same value.
 */
package unnamed;

public final class FlagHolder {
    public static final FlagHolder instance = new FlagHolder();
    public static boolean enabled;

    public final boolean getEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }
}
