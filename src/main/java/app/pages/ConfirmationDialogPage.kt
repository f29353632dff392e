/*
 * Carries a confirmation dialog's message and two button labels, read only through the getters.
 */
package app.pages

data class ConfirmationDialogPage(
    private val message: String,
    private val positiveBtnLabel: String,
    private val negativeBtnLabel: String
) {
    fun getMessageText() = message
    fun getPositiveLabelText() = positiveBtnLabel
    fun getNegativeLabelText() = negativeBtnLabel
}
