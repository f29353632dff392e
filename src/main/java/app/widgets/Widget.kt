/*
 * Base type for widgets; sorting uses displayOrder alone.
 */
package app.widgets

open abstract class Widget(
    open val id: String,
    open val displayOrder: Int
) : Comparable<Widget> {


    /**
     * For example, orders 2 and 5 give -1, and equal orders give 0.
     */
    override fun compareTo(other: Widget): Int {
        if (displayOrder > other.displayOrder) return 1
        return if (displayOrder < other.displayOrder) -1 else 0
    }


}
