/*
 * Builds a camera Quirks collection from one camera's characteristics by running a fixed list of
 * static checks and adding an instance of each class whose check returns true. The list keeps
 * check order and may be empty.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.Quirks;
import java.util.ArrayList;
import java.util.List;

public abstract class RuleSetFactory {
    // Collects one instance of every rule whose check passes for the given properties.
    public static Quirks createRules(String id, CameraCharacteristicsCompat characteristics) {
        List rules = new ArrayList<>();

        // Each check runs independently, so several rules can apply at once, and the order here
        // only sets their order in the list.
        if (e2.c(characteristics)) {
            rules.add(new e2(characteristics));
        }

        if (Ed.b(characteristics)) {
            rules.add(new Ed());
        }

        if (G00.a(characteristics)) {
            rules.add(new G00());
        }

        if (uk.a(characteristics)) {
            rules.add(new uk(characteristics));
        }

        if (SV.a(characteristics)) {
            rules.add(new SV());
        }

        if (Tm.a(characteristics)) {
            rules.add(new Tm());
        }

        if (b71.d(characteristics)) {
            rules.add(new b71());
        }

        if (TL.b(characteristics)) {
            rules.add(new TL());
        }

        if (H3.a(characteristics)) {
            rules.add(new H3());
        }

        if (lw.a(characteristics)) {
            rules.add(new lw());
        }

        if (Ht0.a(characteristics)) {
            rules.add(new Ht0());
        }

        if (lo.a(characteristics)) {
            rules.add(new lo());
        }

        if (NV.a(characteristics)) {
            rules.add(new NV());
        }

        if (TV.a(characteristics)) {
            rules.add(new TV());
        }

        if (MV.a(characteristics)) {
            rules.add(new MV());
        }

        // Quirks is built even from an empty list, so callers always get a non-null result.
        return new Quirks(rules);
    }
}
