/*
 * Holds a shared empty grid measure result and a function that remembers a grid state object
 * across recompositions. The empty result wraps a zero-size layout with no placement work.
 * rememberLazyGridState applies defaults from a bit mask, then caches a factory for the initial
 * position. It passes that factory to My0.rememberSaveable with A50's saver, so the state is only
 * built when nothing is stored.
 */
package unnamed;

import java.util.Map;

public abstract class LazyGridDefaults {
    /**
     * Built once and shared by every caller; its layout reports zero width and height, since
     * neither field is ever assigned.
     */
    public static final o50 EmptyMeasureResult = new o50(null, 0, false, 0.0F, new Ld0() {
        public int width;
        public int height;
        public final Map alignmentLines = Tc0.j();

        // Alignment lines of the empty result
        @Override
        public Map b() {
            return alignmentLines;
        }

        // Nothing to place
        @Override
        public void e() {
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }
    }, false, as.o(), 0, 0, 0, false, nm0.Vertical, 0, 0);

    public static final o50 getEmptyMeasureResult() {
        return EmptyMeasureResult;
    }

    public static final A50 rememberLazyGridState(int initialFirstVisibleItemIndex, int initialFirstVisibleItemScrollOffset, pv composer, int changed, int defaultMask) {
        composer.e(29186956);
        // Bit 1 of defaultMask resets the index to 0 and bit 2 resets the offset to 0, e.g. a mask
        // of 3 resets both.
        if ((defaultMask & 1) != 0) {
            initialFirstVisibleItemIndex = 0;
        }
        if ((defaultMask & 2) != 0) {
            initialFirstVisibleItemScrollOffset = 0;
        }
        // Trace calls run only when wv.G() is true, and the closing wv.R() is guarded by the same
        // check.
        if (wv.G()) {
            wv.S(29186956, changed, -1, "androidx.compose.foundation.lazy.grid.rememberLazyGridState (LazyGridState.kt:67)");
        }
        Object[] inputs = new Object[0];
        zD0 saver = A50.z.a();
        // This e call is matched by the M call after the cast below; the factory lookup must stay
        // between them, and the outer e call is closed by the final M.
        composer.e(-1353984953);
        // Rebuild the state factory only when the initial position changed
        boolean invalid = composer.h(initialFirstVisibleItemIndex) | composer.h(initialFirstVisibleItemScrollOffset);
        Object cached = composer.f();
        // A new factory is stored with H when either input changed or the slot still holds the
        // empty marker from pv.a_4.a(); otherwise the cached one is reused.
        if (invalid || cached == pv.a_4.a()) {
            // Copies into local variables so the factory captures this call's values.
            int index = initialFirstVisibleItemIndex;
            int offset = initialFirstVisibleItemScrollOffset;
            final class StateFactory extends V30 implements dP {
                public StateFactory() {
                    super(0);
                }

                @Override
                public final A50 invoke() {
                    return new A50(index, offset);
                }
            }
            cached = new StateFactory();
            composer.H(cached);
        }
        dP init = (dP) cached;
        composer.M();
        A50 lazyGridState = (A50) My0.rememberSaveable(inputs, saver, null, init, composer, 72, 4);
        if (wv.G()) {
            wv.R();
        }
        composer.M();
        return lazyGridState;
    }
}
