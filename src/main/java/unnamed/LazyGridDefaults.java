package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.layout.MeasureResult;
import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.Map;

public abstract class LazyGridDefaults {
    /**
     * Shared result with zero width and height, since the placeable's width and height fields are
     * never assigned.
     */
    public static final LazyGridMeasureResult EmptyMeasureResult = new LazyGridMeasureResult(null, 0, false, 0.0F, new MeasureResult() {
        public int width;
        public int height;
        public final Map alignmentLines = MapsKt.emptyMap();

        // Alignment lines of the empty result
        @Override
        public Map getAlignmentLines() {
            return alignmentLines;
        }

        // Nothing to place
        @Override
        public void placeChildren() {
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }
    }, false, CollectionsKt.emptyList(), 0, 0, 0, false, Orientation.Vertical, 0, 0);

    public static final LazyGridMeasureResult getEmptyMeasureResult() {
        return EmptyMeasureResult;
    }

    public static final LazyGridState rememberLazyGridState(int initialFirstVisibleItemIndex, int initialFirstVisibleItemScrollOffset, Composer composer, int changed, int defaultMask) {
        // Opens a group under this key; the second composer.M call below closes it.
        composer.startReplaceableGroup(29186956);
        // Bit 1 of defaultMask means the index was omitted and bit 2 the offset; either one then
        // defaults to 0.
        if ((defaultMask & 1) != 0) {
            initialFirstVisibleItemIndex = 0;
        }
        if ((defaultMask & 2) != 0) {
            initialFirstVisibleItemScrollOffset = 0;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(29186956, changed, -1, "androidx.compose.foundation.lazy.grid.rememberLazyGridState (LazyGridState.kt:67)");
        }
        Object[] inputs = new Object[0];
        Saver saver = LazyGridState.Companion.getSaver();
        composer.startReplaceableGroup(-1353984953);
        // Rebuild the state factory only when the initial position changed
        boolean invalid = composer.changed(initialFirstVisibleItemIndex) | composer.changed(initialFirstVisibleItemScrollOffset);
        Object cached = composer.rememberedValue();
        // Also builds the factory when the cached slot still holds the empty marker.
        if (invalid || cached == Composer.Companion.getEmpty()) {
            int index = initialFirstVisibleItemIndex;
            int offset = initialFirstVisibleItemScrollOffset;
            // Captures index and offset so the created state starts at the requested position.
            final class StateFactory extends Lambda implements Function0 {
                public StateFactory() {
                    super(0);
                }

                @Override
                public final LazyGridState invoke() {
                    return new LazyGridState(index, offset);
                }
            }
            cached = new StateFactory();
            composer.updateRememberedValue(cached);
        }
        Function0 init = (Function0) cached;
        composer.endReplaceableGroup();
        LazyGridState lazyGridState = RememberSaveableKt.<LazyGridState>rememberSaveable(inputs, saver, (String) null, (Function0<LazyGridState>) init, composer, 72, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return lazyGridState;
    }
}
