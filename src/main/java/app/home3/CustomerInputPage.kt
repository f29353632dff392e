/*
 * Holds the wallet input widget and the button and error texts for the customer entry page, each
 * with an empty default.
 */
package app.home3

import widget.InputBoxWidget

data class CustomerInputPage(
    val customerWalletWidget: InputBoxWidget = InputBoxWidget("", 1, false, false, "", "", "", "", "", "", 0, "text", false),
    val invalidCustomerTitle: String = "",
    val invalidCustomerBtnText: String = "",
    val proceedBtnText: String = ""
)
