/*
 * Holds the four strings of an acknowledgement page, private but exposed through getters;
 * data-class equality compares all four.
 */
package app.pages

data class AcknowledgementPage(
    private val title: String,
    private val messageBody: String,
    private val positiveBtnLabel: String,
    private val negativeBtnLabel: String
) {
    fun getTitleText() = title
    fun getBodyText() = messageBody
    fun getPositiveLabelText() = positiveBtnLabel
    fun getNegativeLabelText() = negativeBtnLabel
}
