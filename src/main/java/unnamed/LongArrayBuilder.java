/*
 * Accumulates long values into a growable array. size counts the used slots, while buffer may be
 * longer; build returns a boxed copy of just the used part.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

public final class LongArrayBuilder extends PrimitiveArrayBuilder {
    public long[] buffer;
    public int size;

    public /* synthetic */ LongArrayBuilder(long[] bufferWithData, DefaultConstructorMarker defaultConstructorMarker) {
        this(bufferWithData);
    }

    /**
     * The given array counts as already filled, so size equals its length. Example: a 3-element
     * array gives size 3, and ensureCapacity(10) grows the buffer to 10 slots.
     */
    public LongArrayBuilder(long[] bufferWithData) {
        super();
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.buffer = bufferWithData;
        this.size = ULongArrays.getSize(bufferWithData);
        ensureCapacity(10);
    }

    @Override
    public Object build() {
        return ULongArrays.box(toLongArray());
    }

    @Override
    public void ensureCapacity(int requiredCapacity) {
        if (ULongArrays.getSize(this.buffer) < requiredCapacity) {
            long[] buffer = this.buffer;
            // Takes the larger of the requested capacity and double the current length: a 10-slot
            // buffer asked for 11 becomes 20.
            long[] bufferCopyOf = Arrays.copyOf(buffer, PromiseFactory.coerceAtLeast(requiredCapacity, ULongArrays.getSize(buffer) * 2));
            Intrinsics.checkNotNullExpressionValue(bufferCopyOf, "copyOf(...)");
            this.buffer = ULongArrays.wrap(bufferCopyOf);
        }
    }

    @Override
    public int getPosition() {
        return this.size;
    }

    /**
     * Writes at the old size, then increments it after the capacity check.
     */
    public final void append(long value) {
        PrimitiveArrayBuilder.ensureCapacity$default(this, 0, 1, null);
        long[] buffer = this.buffer;
        int position = getPosition();
        this.size = position + 1;
        ULongArrays.set(buffer, position, value);
    }

    public long[] toLongArray() {
        long[] bufferCopyOf = Arrays.copyOf(this.buffer, getPosition());
        Intrinsics.checkNotNullExpressionValue(bufferCopyOf, "copyOf(...)");
        return ULongArrays.wrap(bufferCopyOf);
    }
}
