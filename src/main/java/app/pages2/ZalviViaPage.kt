/*
 * Holds a title, a mutable DetailField list, footer text and proceed-button text.
 */
package app.pages2

import details.DetailField

data class ZalviViaPage(
    val title: String,
    val infoList: MutableList<DetailField>,
    val footer: String,
    val proceedBtnText: String
)
