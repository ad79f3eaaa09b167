/*
 * Holds one shared Density, built with density 1 and font scale 1, and returns it from its getter.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;

public abstract class DefaultScaleKt {
    public static final Density DefaultScale = DensityKt.Density(1.0f, 1.0f);

    public static final Density getDefaultScale() {
        return DefaultScale;
    }
}
