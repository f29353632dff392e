/*
 * Maps each Int to itself, so any index comes back unchanged.
 */
package app.pinentry3

private object IndexToIntegerMapper : Function1<Int, Int> {
    override fun invoke(p1: Int): Int = p1
}
