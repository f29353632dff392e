/*
 * String constants for UI test tags, each valued with a "tag_" prefix. They cover lists and rows,
 * fail screens, the add money, transfer money and link account screens, and the delink steps.
 * Every value is a compile-time constant, so changing a value changes what a matcher on that tag
 * finds.
 */
package cashmanagement2

import app.common.RetainedAnnotation

@RetainedAnnotation
object UiTestTags {

    const val accountsAndBanksListTag = "tag_accounts_and_banks_list"

    const val accountItemRowTag = "tag_account_item_row"

    const val bankItemRowTag = "tag_bank_item_row"

    const val failIconContentDescriptionTag = "tag_fail_icon_content_description"

    const val failScreenFooterTextTag = "tag_fail_screen_footer_text"

    const val confirmButtonTag = "tag_confirm_button"

    const val retryButtonTag = "tag_retry_button"

    const val errorTextTag = "tag_error_text"

    const val addMoneyFinalScreenTag = "tag_add_money_final_screen"

    const val addMoneyOtpScreenTag = "tag_add_money_otp_screen"


    /**
     * The constant's name says SelneNix but its value says tap_and_hold, which lines up with the
     * "transfer_money/tap-and-hold" route in CashManagementScreenUtils. Matching uses the value,
     * so renaming the constant alone changes nothing for a test.
     */
    const val transferMoneySelneNixScreenTag = "tag_transfer_money_tap_and_hold_screen"

    const val transferMoneyProcessingScreenTag = "tag_transfer_money_processing_screen"

    const val transferMoneyFinalScreenTag = "tag_transfer_money_final_screen"

    const val transferMoneyPinInputScreenTag = "tag_transfer_money_pin_input_screen"


    const val delinkButtonTag = "tag_delink_button"

    /**
     * This holds the delink confirmation screen tag. Only its value, not its name, is compared
     * when matching.
     */
    const val jalleTixScreenTag = "tag_delink_confirmation_screen"

    const val delinkYesButtonTag = "tag_delink_yes_button"

    const val delinkAcknowledgementScreenTag = "tag_delink_acknowledgement_screen"

    const val delinkOkayButtonTag = "tag_delink_okay_button"

    const val linkAccountAcknowledgementTitleTag = "tag_link_account_acknowledgement_title"

    const val linkBankAccountButtonTag = "tag_link_bank_account_button"

    const val accountNoScreenTag = "tag_account_no_screen"

    /**
     * The value has no screen prefix, so the same tag can mark a next button on more than one
     * screen.
     */
    const val btnNextTag = "tag_btn_next"

    const val accountInfoScreenTag = "tag_account_info_screen"

    const val linkAccountOtpScreenTag = "tag_link_account_otp_screen"

    const val linkAccountFinalScreenTag = "tag_link_account_final_screen"
}
