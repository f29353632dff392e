package app.pages2

import details.DetailField

/**
 * Settings of the microfinance tap-and-hold (SelneNix) page, mapped from the page settings.
 */
data class SelneNixPage(
    val title: String,
    val infoList: List<DetailField>,
    val selneNixBtnText: String
)
