package unnamed;

import kotlin.ranges.RangesKt;
import java.util.Arrays;

public final class ShortBuffer extends ArrayBuilder {
    public short[] data;
    public int size;

    /**
     * The given array is used without copying, and every element counts as content.
     */
    public ShortBuffer(short[] bufferWithData) {
        this.data = bufferWithData;
        this.size = bufferWithData.length;
        ensureCapacity(10);
    }

    @Override
    public void ensureCapacity(int requiredCapacity) {
        if (this.data.length < requiredCapacity) {
            // Grows to the larger of the required size and double the length: length 10 needing 11
            // becomes 20.
            short[] copyOf = Arrays.copyOf(this.data, RangesKt.coerceAtLeast(requiredCapacity, this.data.length * 2));
            this.data = copyOf;
        }
    }

    @Override
    public int getSize() {
        return this.size;
    }

    public final void append(short item) {
        ArrayBuilder.ensureCapacityDefault(this, 0, 1, null);
        short[] buffer = this.data;
        int position = getSize();
        this.size = position + 1;
        buffer[position] = item;
    }

    @Override
    public short[] build() {
        // A copy trimmed to size, so later appends do not affect it.
        short[] copy = Arrays.copyOf(this.data, getSize());
        return copy;
    }
}
