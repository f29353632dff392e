/*
 * Holds fixed label and button text around a DetailField list that stays mutable after
 * construction.
 */
package app.pages2

import details.DetailField

data class PinInputPage(
    val label: String,
    val infoList: MutableList<DetailField>,
    val proceedBtnText: String
)
