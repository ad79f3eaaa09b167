/*
 * Composable that lays out its content like a box, but composes that content during measurement so
 * the content lambda can read the incoming constraints. Changed flags decide whether the call may
 * be skipped. Otherwise a remembered measure block subcomposes the content through ContentLambda
 * and measures it with the box measure policy. The restart scope re-runs the whole function with
 * the same arguments when recomposition is needed.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.SubcomposeLayoutKt;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import java.util.List;

public abstract class BoxWithConstraintsKt {
    public static final void BoxWithConstraints(Modifier modifier, Alignment contentAlignment, boolean propagateMinConstraints, Function3 content, Composer composer, int changed, int defaultFlags) {
        int dirty;
        // Each parameter owns a 3-bit slot in changed and dirty: modifier in bits 1-3 (mask 14),
        // alignment in bits 4-6 (112), propagateMinConstraints in bits 7-9 (896) and content in
        // bits 10-12 (7168). Bit i of defaultFlags marks parameter i as omitted.
        Composer restartComposer = composer.startRestartGroup(1781813501);
        int defaultModifier = defaultFlags & 1;
        // An omitted parameter gets slot value 6. A supplied one the caller left undecided is
        // compared, giving 4 if it changed and 2 if not.
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (restartComposer.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int defaultAlignment = defaultFlags & 2;
        if (defaultAlignment != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.changed(contentAlignment) ? 32 : 16;
        }
        int defaultPropagate = defaultFlags & 4;
        if (defaultPropagate != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.changed(propagateMinConstraints) ? 256 : 128;
        }
        if ((defaultFlags & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 2048 : 1024;
        }
        // Mask 5851 keeps bit 0 and the low and high bit of each slot. 1170 is 2+16+128+1024, so a
        // skip needs every slot to read 2 or 6, with bit 0 clear. Example: four unchanged
        // parameters give exactly 1170.
        if ((dirty & 5851) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Defaults are resolved only after the skip test, so a skipped call never needs them.
            if (defaultModifier != 0) {
                modifier = Modifier.Companion;
            }
            if (defaultAlignment != 0) {
                contentAlignment = Alignment.Companion.getTopStart();
            }
            if (defaultPropagate != 0) {
                propagateMinConstraints = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1781813501, dirty, -1, "androidx.compose.foundation.layout.BoxWithConstraints (BoxWithConstraints.kt:64)");
            }
            // Shifting by 3 and masking with 126 moves the alignment and propagate slots down to
            // bits 1-6, the first two slots of that call's own flags.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, propagateMinConstraints, restartComposer, (dirty >> 3) & 126);
            restartComposer.startReplaceableGroup(-1765292870);
            boolean invalid = restartComposer.changedInstance(content) | restartComposer.changed(measurePolicy);
            Object cached = restartComposer.rememberedValue();
            // The block is rebuilt when content or the measure policy changes, or when nothing has
            // been remembered yet.
            if (invalid || cached == Composer.Companion.getEmpty()) {
                // Subcomposes the content with the incoming constraints, then measures it.
                final class MeasureBlock extends Lambda implements Function2 {
                    MeasureBlock() {
                        super(2);
                    }

                    public final MeasureResult measure(SubcomposeMeasureScope scope, long constraints) {
                        BoxWithConstraintsScopeImpl boxWithConstraintsScope = new BoxWithConstraintsScopeImpl(scope, constraints, null);
                        // Every pass subcomposes under the single key Unit, so the same slot is
                        // reused. The key -1945019079 matches the one ContentLambda traces with.
                        List measurables = scope.subcompose(Unit.INSTANCE, ComposeUtilsKt.composableLambdaInstance(-1945019079, true, new ContentLambda(content, boxWithConstraintsScope)));
                        return measurePolicy.measure_3p2s80s(scope, measurables, constraints);
                    }

                    @Override
                    public Object invoke(Object obj, Object obj2) {
                        return measure((SubcomposeMeasureScope) obj, ((Constraints) obj2).unbox());
                    }
                }
                cached = new MeasureBlock();
                restartComposer.updateRememberedValue(cached);
            }
            Function2 measureBlock = (Function2) cached;
            restartComposer.endReplaceableGroup();
            // dirty & 14 passes on only the modifier slot.
            SubcomposeLayoutKt.SubcomposeLayout(modifier, measureBlock, restartComposer, dirty & 14, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Copies of the resolved arguments, captured as effectively final values by the restart
        // lambda.
        Modifier finalModifier = modifier;
        Alignment finalAlignment = contentAlignment;
        boolean finalPropagate = propagateMinConstraints;
        ScopeUpdateScope restartScope = restartComposer.endRestartGroup();
        if (restartScope != null) {
            final class RestartBlock extends Lambda implements Function2 {
                RestartBlock() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int changed2) {
                    // Re-enters with bit 0 of changed set and the original defaultFlags, so the
                    // same omitted parameters get their defaults again.
                    BoxWithConstraintsKt.BoxWithConstraints(finalModifier, finalAlignment, finalPropagate, content, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
                }
            }
            restartScope.updateScope(new RestartBlock());
        }
    }
}
