/*
 * Splits a long into its two 32-bit halves.
 */
package unnamed;

public abstract class LongBits {

    public static final int low32(long j) {
        return (int) (j & 4294967295L);
    }

    public static final int high32(long j) {
        // The arithmetic shift keeps the sign: high32(-1L) is -1, while low32(0x1_0000_0002L) is
        // 2.
        return (int) (j >> 32);
    }

    public static long identity(long longBits) {
        return longBits;
    }

}
