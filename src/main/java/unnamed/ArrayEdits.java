/*
 * Builds new Object arrays that insert, remove or replace entries in a flat array laid out in
 * pairs, and never writes to the input array. Each edit allocates the exact new length and fills
 * it with bulk copies around the edited slot; the At and Shifted methods only forward to these.
 */
package unnamed;

import java.util.Arrays;

public abstract class ArrayEdits {

    public static final Object[] insertPairCopy(Object[] array, int insertionIndex, Object obj, Object obj2) {
        // Two slots longer: the prefix before insertionIndex keeps its place and the rest moves
        // right by two, so [a,b,c] at 1 with x,y gives [a,x,y,b,c].
        Object[] result = new Object[array.length + 2];
        ArrayUtils.copyInto$default(array, result, 0, 0, insertionIndex, 6, (Object) null);
        ArrayUtils.copyInto(array, result, insertionIndex + 2, insertionIndex, array.length);
        result[insertionIndex] = obj;
        result[insertionIndex + 1] = obj2;
        return result;
    }

    public static final Object[] removePairCopy(Object[] array, int indexToRemove) {
        // Drops the entries at indexToRemove and indexToRemove+1, so both must exist; [a,b,c,d] at
        // 1 gives [a,d].
        Object[] result = new Object[array.length - 2];
        ArrayUtils.copyInto$default(array, result, 0, 0, indexToRemove, 6, (Object) null);
        ArrayUtils.copyInto(array, result, indexToRemove, indexToRemove + 2, array.length);
        return result;
    }

    public static final Object[] removeCopy(Object[] array, int i) {
        Object[] result = new Object[array.length - 1];
        ArrayUtils.copyInto$default(array, result, 0, 0, i, 6, (Object) null);
        ArrayUtils.copyInto(array, result, i, i + 1, array.length);
        return result;
    }

    public static final Object[] replaceCopy(Object[] array, int i, int i2, HashTrieNode hashTrieNode) {
        // Removes the pair at i and i+1 and places hashTrieNode at original index i2 minus two, so
        // i2 must be at least i+2; [k,v,a,b,n] with i=0, i2=4 gives [a,b,node,n].
        Object[] result = new Object[array.length - 1];
        ArrayUtils.copyInto$default(array, result, 0, 0, i, 6, (Object) null);
        ArrayUtils.copyInto(array, result, i, i + 2, i2);
        result[i2 - 2] = hashTrieNode;
        ArrayUtils.copyInto(array, result, i2 - 1, i2, array.length);
        return result;
    }

    public static final Object[] insertPairWithShift(Object[] array, int i, int i2, Object obj, Object obj2) {
        Object[] result = Arrays.copyOf(array, array.length + 1);
        Intrinsics.checkNotNullExpressionValue(result, "copyOf(this, newSize)");
        // Replaces the single entry at i with a pair placed at i2 (i2 not after i). The tail moves
        // first so that the later two-slot move of [i2, i) does not overwrite it; [a,b,N,c] with
        // i=2, i2=0 gives [x,y,a,b,c].
        ArrayUtils.copyInto(result, result, i + 2, i + 1, array.length);
        ArrayUtils.copyInto(result, result, i2 + 2, i2, i);
        result[i2] = obj;
        result[i2 + 1] = obj2;
        return result;
    }

    // Five-bit slice of the value starting at the given shift.
    public static final int extractBits(int bitsAtShift, int i) {
        // Negative values shift arithmetically, but the mask still keeps the result in 0..31; 96
        // at shift 5 gives 3.
        return (bitsAtShift >> i) & 31;
    }

    public static final Object[] insertPairAt(Object[] array, int i, Object obj, Object obj2) {
        return insertPairCopy(array, i, obj, obj2);
    }

    public static final Object[] removePairAt(Object[] array, int i) {
        return removePairCopy(array, i);
    }

    public static final Object[] removeAt(Object[] array, int i) {
        return removeCopy(array, i);
    }

    public static final Object[] replaceAt(Object[] array, int i, int i2, HashTrieNode newNode) {
        return replaceCopy(array, i, i2, newNode);
    }

    public static final Object[] insertPairShifted(Object[] array, int i, int i2, Object obj, Object obj2) {
        return insertPairWithShift(array, i, i2, obj, obj2);
    }
}
