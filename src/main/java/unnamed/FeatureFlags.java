/*
 * Reports a feature flag that is hard-wired on: isEnabled always returns true.
 */
package unnamed;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
