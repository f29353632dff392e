/*
 * Describes a text input field: the shared Widget properties plus a label, hint, validator,
 * allowed characters, maximum length, keyboard type and a paste flag.
 */
package widget

data class InputBoxWidget(
	override val id: String,
	override val displayOrder: Int,
	override val mandatory: Boolean,
	override val visibility: Boolean,
	override val requestKey: String,
	val type: String,
	val label: String,
	val hint: String,
	val validator: String,
	val allowedCharacters: String,
	val maxLen: Int,
	val keyboardType: String,
	val isPastable: Boolean,
) : Widget(id, displayOrder, mandatory, visibility, requestKey)
