package app.arrays

/**
 * Every method forwards to java.util.Arrays, so how empty arrays or arrays of different lengths
 * compare or print is decided there.
 */
object ArrayUtils {

    fun areLongsEqual(longs1: LongArray, longs2: LongArray): Boolean =
        java.util.Arrays.equals(longs1, longs2)

    fun areShortsEqual(shorts1: ShortArray, shorts2: ShortArray): Boolean =
        java.util.Arrays.equals(shorts1, shorts2)

    fun areIntsEqual(ints1: IntArray, ints2: IntArray): Boolean =
        java.util.Arrays.equals(ints1, ints2)

    fun areBytesEqual(bytes1: ByteArray, bytes2: ByteArray): Boolean =
        java.util.Arrays.equals(bytes1, bytes2)

    fun bytesToString(bytes: ByteArray): String = java.util.Arrays.toString(bytes)

    fun intsToString(ints: IntArray): String = java.util.Arrays.toString(ints)

    fun shortsToString(shorts: ShortArray): String = java.util.Arrays.toString(shorts)

    fun longsToString(longs: LongArray): String = java.util.Arrays.toString(longs)
}
