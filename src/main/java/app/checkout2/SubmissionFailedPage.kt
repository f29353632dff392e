/*
 * Immutable holder of six display strings for a failed-submission page, including request-ID
 * label.
 */
package app.checkout2

data class SubmissionFailedPage(
    val title: String,
    val partnerLabel: String,
    val partnerSecretLabel: String,
    val requestIdLabel: String,
    val footer: String,
    val proceedBtnText: String
)
