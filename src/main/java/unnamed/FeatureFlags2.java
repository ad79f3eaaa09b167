/*
 * Offers one static setFlag method that keeps no state, so the value passed is never read back.
 */
package unnamed;

public abstract class FeatureFlags2 {

	// No-op.
	public static final void setFlag(boolean enabled) {
	}
}
