package app.arrays

/**
 * Every method forwards to ArrayUtilsBase, so how empty arrays or arrays of different lengths
 * compare or print is decided there.
 */
object ArrayUtils {

    fun areLongsEqual(longs1: LongArray, longs2: LongArray): Boolean =
        ArrayUtilsBase.areLongsEqual(longs1, longs2)

    fun areShortsEqual(shorts1: ShortArray, shorts2: ShortArray): Boolean =
        ArrayUtilsBase.areShortsEqual(shorts1, shorts2)

    fun areIntsEqual(ints1: IntArray, ints2: IntArray): Boolean =
        ArrayUtilsBase.areIntsEqual(ints1, ints2)

    fun areBytesEqual(bytes1: ByteArray, bytes2: ByteArray): Boolean =
        ArrayUtilsBase.areBytesEqual(bytes1, bytes2)

    fun bytesToString(bytes: ByteArray): String = ArrayUtilsBase.bytesToString(bytes)

    fun intsToString(ints: IntArray): String = ArrayUtilsBase.intsToString(ints)

    fun shortsToString(shorts: ShortArray): String = ArrayUtilsBase.shortsToString(shorts)

    fun longsToString(longs: LongArray): String = ArrayUtilsBase.longsToString(longs)
}
