/*
 * Identity mapper that returns each Int exactly as it was passed in.
 */
package app.cashin.pin

object IntBoxingMapper : Function1<Int, Int> {
    fun box(value: Int): Int {
        return value
    }

    override fun invoke(value: Int): Int {
        return box(value)
    }
}
