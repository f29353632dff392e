/*
 * Holds a page's title, footer, button text and its info entries.
 */
package app.home3

import app.finance.Info

data class ZalviViaPage(
    val title: String,
    val infoList: List<Info>,
    val footer: String,
    val proceedBtnText: String,
)
