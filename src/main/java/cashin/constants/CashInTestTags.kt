/*
 * Test tag strings for the confirm button, PIN box, processing and success screens, balance and
 * commission.
 */
package cashin.constants

object CashInTestTags {
    const val btnConfirmTag = "tag_btn_confirm"
    const val pinInputBoxTag = "tag_pin_input_box"
    const val processingScreenTag = "tag_cashin_processing_screen"
    const val successScreenTag = "tag_success_screen"
    const val balanceTag = "tag_balance"
    const val commissionTag = "tag_commission"
}
