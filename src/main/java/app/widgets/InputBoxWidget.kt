/*
 * Holds one text input box's settings; id and displayOrder go to Widget, so boxes sort by
 * displayOrder.
 */
package app.widgets

data class InputBoxWidget(
    override val id: String,
    override val displayOrder: Int,
    val keyboardType: String,
    val label: String,
    val hint: String,
    val isMandatory: Boolean,
    val validator: String,
    val allowedCharacters: String,
    val requestKey: String,
    val maxLen: Int,
    val isPastable: Boolean
) : Widget(id, displayOrder)
