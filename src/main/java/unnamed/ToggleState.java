/*
 * Declares a setting that holds one mutable boolean and passes SettingBase the single static
 * Companion key, so every ToggleState shares that same key.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ToggleState extends SettingBase {
    public static final ToggleState.Companion KEY = new ToggleState.Companion(null);
    public boolean enabled;

    public ToggleState() {
        super(KEY);
    }

    public static final class Companion implements ConfigContext.ConfigKey {
        // Marker-taking constructor used by the static key initializer
        public Companion(DefaultConstructorMarker marker) {
            // The marker is ignored; this only delegates to the no-argument constructor.
            this();
        }

        public Companion() {
        }
    }
}
