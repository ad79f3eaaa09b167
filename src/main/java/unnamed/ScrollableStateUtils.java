/*
 * Creates ScrollableState objects from a scroll-delta callback, and offers a composable variant
 * that keeps one state across recompositions. The remembered state is built once and always calls
 * through a State holding the newest callback, so a new lambda changes behaviour without
 * discarding the state. Trace events are emitted only while Compose tracing is active.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.gestures.ScrollableStateKt;

public abstract class ScrollableStateUtils {
    public static final ScrollableState createScrollableState(Function1 consumeScrollDelta) {
        return ScrollableStateKt.ScrollableState(consumeScrollDelta);
    }

    public static final ScrollableState rememberScrollableState(Function1 consumeScrollDelta, Composer composer, int changed) {
        // Each startReplaceableGroup here is matched, in reverse order, by an endReplaceableGroup
        // below, which keeps the composer's group structure consistent.
        composer.startReplaceableGroup(-180460798);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-180460798, changed, -1, "androidx.compose.foundation.gestures.rememberScrollableState (ScrollableState.kt:143)");
        }
        // changed & 14 keeps bits 1 to 3 of the flags (14 is binary 1110); this State is updated
        // to the given callback on each recomposition.
        final State latestFunction = SnapshotStateKt.rememberUpdatedState(consumeScrollDelta, composer, changed & 14);
        composer.startReplaceableGroup(-492369756);
        Object remembered = composer.rememberedValue();
        // The empty sentinel appears when nothing has been remembered in this slot yet, so the
        // state is created on first composition.
        if (remembered == Composer.Companion.getEmpty()) {
            // Always forwards to the most recent scroll-delta callback.
            final class LatestScrollDelta extends Lambda implements Function1 {
                public LatestScrollDelta() {
                    super(1);
                }

                public final Float invokeFloat(float f) {
                    return (Float) ((Function1) latestFunction.getValue()).invoke(f);
                }

                @Override
                public Object invoke(Object obj) {
                    return invokeFloat(((Number) obj).floatValue());
                }
            }
            remembered = createScrollableState(new LatestScrollDelta());
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceableGroup();
        ScrollableState floatAnimation = (ScrollableState) remembered;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return floatAnimation;
    }
}
