package widget

/**
 * Represents a date picker input widget.
 *
 * The `DatePickerWidget` is a specialized implementation of
 * `Widget` with a date format, a label, a hint and an action text.
 */

data class DatePickerWidget(
	override val id: String,
	override val displayOrder: Int,
	override val mandatory: Boolean,
	override val visibility: Boolean,
	override val requestKey: String,
	val type: String,
	val label: String,
	val hint: String,
	val dateFormat: String,
	val actionText: String
) : Widget(id, displayOrder, mandatory, visibility, requestKey)
