/*
 * A filter tag whose label is also passed to the LabelBase constructor.
 */
package app.home3

import app.ui.composables.LabelBase

data class FilterTag(
    override val label: String,
    val displayOrder: Int,
    val status: String
): LabelBase(label)
