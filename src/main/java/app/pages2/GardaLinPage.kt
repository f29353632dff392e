/*
 * Pairs fixed label and button text with a DetailField list that callers can change in place.
 */
package app.pages2

import details.DetailField

data class GardaLinPage(
    val label: String,
    val infoList: MutableList<DetailField>,
    val proceedBtnText: String
)
