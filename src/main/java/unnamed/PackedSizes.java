/*
 * Static helpers for sizes packed into one long, with width above height.
 */
package unnamed;

import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.unit.IntSizeKt;

public abstract class PackedSizes {
    public static final long halve(long size) {
        // Integer division truncates: width 5 and height 3 give 2 and 1.
        return IntSizeKt.IntSize(IntSize.getWidth_impl(size) / 2, IntSize.getHeight_impl(size) / 2);
    }

    // 宽度放在高 32 位,高度放在低 32 位
    public static final long pack(int width, int height) {
        // Masking keeps a negative height from sign-extending into the width: pack(3, -1) gives
        // 0x3_FFFFFFFF.
        return (4294967295L & height) | ((long) width << 32);
    }

    public static final long toDp(long size) {
        return SizeKt.Size(IntSize.getWidth_impl(size), IntSize.getHeight_impl(size));
    }
}
