/*
 * Adds or subtracts integer offsets and float offsets, both packed into longs. The integer x and y
 * are combined with the float x and y, and the result is packed as a new Offset.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.unit.IntOffset;

public abstract class IntOffsetKt {
    public static final long minusOffset(long offset, long intOffset) {
        return OffsetKt.createOffset(Offset.getX(offset) - IntOffset.getX(intOffset), Offset.getY(offset) - IntOffset.getY(intOffset));
    }

    /**
     * x goes into the high 32 bits and y into the low 32. The mask keeps a negative y from filling
     * the high half with ones, so (1, -1) packs to 0x00000001FFFFFFFF.
     */
    public static final long packInts(int x, int y) {
        return IntOffset.create((((long) x) << 32) | (((long) y) & 0xFFFFFFFFL));
    }

    public static final long plusOffset(long offset, long intOffset) {
        return OffsetKt.createOffset(Offset.getX(offset) + IntOffset.getX(intOffset), Offset.getY(offset) + IntOffset.getY(intOffset));
    }
}
