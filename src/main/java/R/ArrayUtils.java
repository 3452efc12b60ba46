/*
 * Holds shared empty arrays and binary searches over the sorted prefix of an int or long array.
 * Each search returns the found index or, on a miss, the bitwise complement of the insertion
 * point, so any negative result means not found.
 */
package R;

public abstract class ArrayUtils {
    public static final int[] EMPTY_INTS = {};

    public static final long[] EMPTY_LONGS = new long[0];

    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /** Binary search over the first {@code size} entries; returns the index or the bitwise complement of the insertion point. */
    public static final int binarySearchInts(int size, int value, int[] paramArrayOfint) {
        int high = size - 1;
        int i = 0;
        while (i <= high) {
            // Addition binds tighter than >>>, so this is (i + high) >>> 1, which stays correct
            // even when the sum overflows int.
            int j = i + high >>> 1;
            int k = paramArrayOfint[j];
            if (k < value) {
                i = j + 1;
                continue;
            }
            if (k <= value)
                return j;
            high = j - 1;
        }
        // i ^ 0xFFFFFFFF equals ~i. For example, searching 5 in {1,3,7} with size 3 ends with i =
        // 2 and returns -3.
        return i ^ 0xFFFFFFFF;
    }

    public static final int binarySearchLongs(long[] paramArrayOfLong, int paramInt, long paramLong) {
        // The count is reused as the inclusive upper bound, so only indices below the given count
        // are searched.
        paramInt--;
        int i = 0;
        while (i <= paramInt) {
            int j = i + paramInt >>> 1;
            long l = paramArrayOfLong[j];
            if (l < paramLong) {
                i = j + 1;
                continue;
            }
            if (l <= paramLong)
                return j;
            paramInt = j - 1;
        }
        return i ^ 0xFFFFFFFF;
    }
}
