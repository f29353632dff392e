/*
 * Key strings for a suggested amount and a keyboard type.
 */
package cashin.constants

object AmountInputKeys {
    const val suggestedAmountKey = "suggested_amount"
    const val keyboardTypeKey = "keyboard_type"
}
