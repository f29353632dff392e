package app.home3

import collections.ReadOnlyCollection
import widget.Widget

/**
 * Equality compares widgets through ReadOnlyCollection's own equals, along with the three labels.
 */
data class SchemePage(
    val customerLabel: String,
    val proceedBtnText: String,
    val schemeHeaderLabel: String,
    val widgets: ReadOnlyCollection<Widget>,
)
