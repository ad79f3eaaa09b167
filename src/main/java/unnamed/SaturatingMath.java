package unnamed;

import kotlinx.datetime.internal.MathJvmKt;

public abstract class SaturatingMath {

    public static final int clampToInt(long j) {
        if (j > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (j < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) j;
    }

    /**
     * Computes j * j2 + j3 with saturation; when j and j3 have opposite signs one unit of j
     * is moved into j3 first so the intermediate product stays smaller.
     */
    public static final long multiplyAdd(long j, long j2, long j3) {
        if (j <= 0 || j3 >= 0) {
            if (j < 0 && j3 > 0) {
                j++;
                j3 -= j2;
            }
        } else {
            j = j + -1;
            j3 += j2;
        }
        return MathJvmKt.safeAdd(MathJvmKt.safeMultiply(j, j2), j3);
    }
}
