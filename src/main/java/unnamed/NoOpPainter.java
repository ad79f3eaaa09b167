package unnamed;

import androidx.compose.ui.graphics.painter.Painter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Draws nothing and reports an unspecified intrinsic size, so it imposes no size on layout.
 */
public final class NoOpPainter extends Painter {
    public static final NoOpPainter INSTANCE = new NoOpPainter();

    @Override
    public long getIntrinsicSize_NH_jbRc() {
        return Size.Companion.getUnspecified();
    }

    @Override
    public void onDraw(Motion motion) {
        // The only work done is a null check on the draw receiver.
        Intrinsics.checkNotNullParameter(motion, "<this>");
    }
}
