/*
 * Singleton two-argument function that ignores the anchor and menu bounds.
 * DropdownMenuPositionProvider uses it as its default position callback. invoke casts both
 * arguments to IntRect and then returns Unit.
 */
package unnamed;

import androidx.compose.ui.unit.IntRect;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NoOpPositionCallback extends Lambda implements Function2 {

    public static final NoOpPositionCallback INSTANCE = new NoOpPositionCallback();

    public NoOpPositionCallback() {
        super(2);
    }

    public final void onPositionCalculated(IntRect anchorBounds, IntRect menuBounds) {
    }

    @Override
    public Object invoke(Object anchorBounds, Object menuBounds) {
        onPositionCalculated((IntRect) anchorBounds, (IntRect) menuBounds);
        return Unit.INSTANCE;
    }
}
