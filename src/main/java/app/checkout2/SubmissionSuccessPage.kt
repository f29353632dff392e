/*
 * Same six string fields as SubmissionFailedPage, held immutably for the success page.
 */
package app.checkout2

data class SubmissionSuccessPage(
    val title: String,
    val partnerLabel: String,
    val partnerSecretLabel: String,
    val requestIdLabel: String,
    val footer: String,
    val proceedBtnText: String
)
