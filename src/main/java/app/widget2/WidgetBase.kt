/*
 * Base for form widgets, sortable by their display order.
 */
package app.widget2

typealias WidgetId = String
typealias WidgetOrder = Int


abstract class WidgetBase(
    open val id : WidgetId,
    open val displayOrder : WidgetOrder
) : Comparable<WidgetBase> {
    /**
     * Sorts ascending by displayOrder: order 3 against 5 gives -1; equal orders give 0.
     */
    override fun compareTo(other: WidgetBase): Int {
        return if (displayOrder > other.displayOrder) 1 else if (displayOrder < other.displayOrder) -1 else 0
    }
}
