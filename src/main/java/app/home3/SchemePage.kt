/*
 * Holds a page's labels and button text plus an immutable list of widgets.
 */
package app.home3

import kotlinx.collections.immutable.ImmutableList
import widget.Widget

data class SchemePage(
    val customerLabel: String,
    val proceedBtnText: String,
    val schemeHeaderLabel: String,
    val widgets: ImmutableList<Widget>,
)
