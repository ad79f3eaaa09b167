/*
 * Provides a fling decay spec that depends on screen density and is remembered in composition,
 * plus the platform scroll friction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpecKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec;
import android.view.ViewConfiguration;

public abstract class SplineBasedDecayAnimation {

    /**
     * Read once, when the class initializes; later changes to ViewConfiguration are not reflected.
     */
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    public static final float getScrollFriction() {
        return scrollFriction;
    }

    public static final <T> DecayAnimationSpec rememberSplineBasedDecay(Composer composer, int changed) {
        // Every start group call must be paired with an end call. The outer group closes at the
        // end of the method, after the inner group has closed.
        composer.startReplaceableGroup(904445851);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(904445851, changed, -1, "androidx.compose.animation.rememberSplineBasedDecay (SplineBasedFloatDecayAnimationSpec.android.kt:40)");
        }

        Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
        Float densityValue = density.getDensity();
        composer.startReplaceableGroup(1157296644);
        // Keyed on the density value. A changed density or an empty slot builds a new spec;
        // otherwise the same instance is returned across recompositions.
        boolean densityChanged = composer.changed(densityValue);
        Object remembered = composer.rememberedValue();
        if (densityChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = DecayAnimationSpecKt.generateDecayAnimationSpec(new SplineBasedFloatDecayAnimationSpec(density));
            composer.updateRememberedValue(remembered);
        }

        composer.endReplaceableGroup();
        DecayAnimationSpec spec = (DecayAnimationSpec)remembered;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
        return spec;
    }

}
