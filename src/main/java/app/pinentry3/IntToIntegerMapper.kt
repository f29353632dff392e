/*
 * Maps each Int to itself, returning any input value unchanged.
 */
package app.pinentry3

private object IntToIntegerMapper : Function1<Int, Int> {
    override fun invoke(p1: Int): Int = p1
}
