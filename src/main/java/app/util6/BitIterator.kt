package app.util6

/**
 * Iterates over bits set in the given integer bitfield and invokes [body] for each set bit.
 *
 * For each set bit the function calls [body] with two arguments:
 * the bitmask value (the integer with only that single bit set) and the ordinal
 * of that bit among the set bits (0 for the first set bit, 1 for the second, ...).
 * The iteration order is from least-significant to most-significant bit,
 * ensuring correct handling of negative values and the sign bit.
 *
 * Example:
 * ```
 * bits = 0b101 // bits 0 and 2 set
 * forEachSetBit(bits) { mask, index ->
 *     // Call 1: mask = 0b001 (1), index = 0
 *     // Call 2: mask = 0b100 (4), index = 1
 * }
 * ```
 *
 * @param bits the integer bitfield to inspect.
 * @param body a lambda receiving the single-bit mask and its ordinal for each set bit.
 */
inline fun forEachSetBit(bits: Int, body: (mask: Int, index: Int) -> Unit) {
    // iterate over set bits by isolating the lowest one each time
    var remaining = bits
    var index = 0
    // Zero never calls body; otherwise body runs once per set bit.
    while (remaining != 0) {
        // In two's complement -x keeps only the lowest set bit in common with x, e.g. 12 and -12
        // gives 4; Int.MIN_VALUE negates to itself and still works.
        val lsb = remaining and -remaining // isolate lowest set bit
        body(lsb, index)
        // clear that bit and advance
        remaining = remaining xor lsb
        index++
    }
}
