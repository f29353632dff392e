/*
 * Returns every Int unchanged, so invoke and box give the same result.
 */
package app.cashin.pin

object IntToIntegerMapper : Function1<Int, Int> {
    fun box(value: Int): Int {
        return value
    }

    override fun invoke(value: Int): Int {
        return box(value)
    }
}
