package app.pages2

import details.DetailField

/**
 * Settings of the microfinance success page, mapped from the page settings.
 */
data class SubmissionSuccessPage(
    val title: String,
    val infoList: List<DetailField>,
    val footer: String,
    val proceedBtnText: String
)
