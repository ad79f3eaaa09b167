/*
 * Resolves an integer limit for a device model and its camera properties, returning at the first
 * source that yields a non-null quirk object.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.AspectRatioLegacyApi21Quirk;
import androidx.camera.camera2.internal.compat.quirk.Nexus4AndroidLTargetAspectRatioQuirk;

public class LimitResolver {
    public LimitResolver() {
    }

    /**
     * An adapter registered for Nexus4AndroidLTargetAspectRatioQuirk takes priority over model rules. If neither is present, the
     * limit is 3.
     */
    public int resolveLimit(String model, CameraProperties camera) {
        Nexus4AndroidLTargetAspectRatioQuirk used = (Nexus4AndroidLTargetAspectRatioQuirk) TypeAdapterProvider.getAdapter(Nexus4AndroidLTargetAspectRatioQuirk.class);
        if (used != null) {
            return used.a();
        }

        // The rule set is built anew from model and camera on every call that reaches this point.
        AspectRatioLegacyApi21Quirk rules = (AspectRatioLegacyApi21Quirk) RuleSetFactory.createRules(model, camera).b(AspectRatioLegacyApi21Quirk.class);
        if (rules != null) return rules.a();

        return 3;
    }
}
