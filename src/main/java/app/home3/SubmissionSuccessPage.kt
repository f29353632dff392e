/*
 * Immutable value holder for a success page's title, info rows, footer and button text.
 */
package app.home3

import app.finance.Info

data class SubmissionSuccessPage(
    val title: String,
    val infoList: List<Info>,
    val footer: String,
    val proceedBtnText: String
)
