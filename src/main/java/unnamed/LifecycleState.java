/*
 * Three shared state constants, each carrying a label that toString returns. Because equals is not
 * overridden, instances compare by identity.
 */
package unnamed;

public final class LifecycleState {
    public static final LifecycleState ENABLED = new LifecycleState("ENABLED");
    public static final LifecycleState DISABLED = new LifecycleState("DISABLED");
    public static final LifecycleState DESTROYED = new LifecycleState("DESTROYED");
    public final String label;

    public LifecycleState(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
