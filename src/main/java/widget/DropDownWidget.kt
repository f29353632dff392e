/*
 * Describes a drop-down field: the shared Widget properties plus a type, label, hint, a dependsOn
 * key and its list of options.
 */
package widget

import app.home3.Option

data class DropDownWidget(
	override val id: String,
	override val displayOrder: Int,
	override val mandatory: Boolean,
	override val visibility: Boolean,
	override val requestKey: String,
	val type: String,
	val label: String,
	val hint: String,
	val dependsOn: String,
	val options: List<Option>,
) : Widget(id, displayOrder, mandatory, visibility, requestKey)
