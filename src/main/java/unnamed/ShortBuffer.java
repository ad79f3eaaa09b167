/*
 * Growable short array used as a kotlinx.serialization primitive array builder: append writes
 * after the used count, growing the backing array as needed, and build returns a copy trimmed to
 * that count.
 */
package unnamed;

import kotlinx.serialization.internal.PrimitiveArrayBuilder;

import kotlin.ranges.RangesKt;
import java.util.Arrays;

public final class ShortBuffer extends PrimitiveArrayBuilder<short[]> {
    public short[] data;
    public int size;

    public ShortBuffer(short[] bufferWithData) {
        this.data = bufferWithData;
        this.size = bufferWithData.length;
        // Ensures room for at least 10 elements, so even an empty input array starts with capacity
        // 10.
        ensureCapacity$kotlinx_serialization_core(10);
    }

    @Override
    public void ensureCapacity$kotlinx_serialization_core(int requiredCapacity) {
        if (this.data.length < requiredCapacity) {
            // New length is the larger of the request and double the old length, e.g. length 6
            // asked for 7 becomes 12.
            short[] copyOf = Arrays.copyOf(this.data, RangesKt.coerceAtLeast(requiredCapacity, this.data.length * 2));
            this.data = copyOf;
        }
    }

    @Override
    public int getPosition$kotlinx_serialization_core() {
        return this.size;
    }

    public final void append(short item) {
        ensureCapacity$kotlinx_serialization_core(getPosition$kotlinx_serialization_core() + 1);
        short[] buffer = this.data;
        int position = getPosition$kotlinx_serialization_core();
        this.size = position + 1;
        buffer[position] = item;
    }

    @Override
    public short[] build$kotlinx_serialization_core() {
        short[] copy = Arrays.copyOf(this.data, getPosition$kotlinx_serialization_core());
        return copy;
    }
}
