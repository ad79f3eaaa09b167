package unnamed;

import java.util.Arrays;

/** Utility methods for CMAC on 16 byte blocks. */
public abstract class CmacUtils {

    /**
     * Pad a short block.
     * @param x The block of length less than 16 bytes.
     * @return A block containing <code>x</code> followed by one bit and then
     *     zero bits as necessary.
     * @throws IllegalArgumentException If <code>x.length</code> is 16 or
     *     greater.
     */
    public static byte[] padBlock(final byte[] x) {
        if (x.length >= 16)
            throw new IllegalArgumentException("x must be smaller than a block.");

        byte[] result = Arrays.copyOf(x, 16);
        // An empty x gives 0x80 followed by fifteen zero bytes.
        result[x.length] = (byte)0b10000000;
        return result;
    }

    /**
     * Double 128 bit block <code>block</code> which is interpreted as a 128
     * bits number in <code>GF(2^128)</code> in the most significant to least
     * significant bit order.
     * @param block The block to double.
     * @return A 128 bit number representing the product of
     *     <code>block</code> with the polynomial <code>x</code>.
     * @throws IllegalArgumentException If <code>block.length</code> is not 16.
     */
    public static byte[] doubleBlock(final byte[] block) {
        if (block.length != 16)
            throw new IllegalArgumentException("value must be a block.");

        byte[] result = new byte[16];
        for (int i = 0; i < 16; i += 1) {
            result[i] = (byte)((block[i] << 1) & 0b11111110);
            if (i < 15)
                result[i] |= (byte)((block[i + 1] >> 7) & 0b00000001);
        }
        // Arithmetic shift of the signed top byte yields all ones when its high bit is set, so
        // 0x87 is folded into the low byte only on overflow, without a branch.
        result[15] ^= (byte)((block[0] >> 7) & 0b10000111);
        return result;
    }

}
