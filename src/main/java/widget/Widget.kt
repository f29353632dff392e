/*
 * Base for form widgets, which sort in ascending order of displayOrder.
 */
package widget

abstract class Widget(
	open val id: String,
	open val displayOrder: Int,
	open val mandatory: Boolean,
	open val visibility: Boolean,
	open val requestKey: String
) : Comparable<Widget> {

	override fun compareTo(other: Widget): Int {
		// For example, order 5 against 2 gives 1, while equal orders give 0 whatever the ids.
		return if (displayOrder > other.displayOrder)
			1
		else if (displayOrder < other.displayOrder)
			-1
		else
			0
	}
}
