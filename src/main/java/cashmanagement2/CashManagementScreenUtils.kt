/*
 * Turns navigation route strings into screen names through one fixed, read-only lookup table. Any
 * route the table does not list gets a generic fallback name. The table is shared by every caller,
 * so lookups need no setup and no call order.
 */
package cashmanagement2

object CashManagementScreenUtils {

    /**
     * Keys must match routes exactly, including case, underscores and hyphens. For example,
     * "transfer_money/tap-and-hold" gives "TransferMoneySelneNixScreen", but
     * "transfer_money/tap_and_hold" matches nothing. "lorbevio/confirm/loading" is its own key and
     * is not derived from "lorbevio/confirm".
     */
    private val routeScreenMap = mapOf(
        "addmoney/home" to "AddMoneyHomeScreen",
        "addmoney/amount" to "AddMoneyAmountScreen",
        "addmoney/reference" to "AddMoneyReferenceScreen",
        "addmoney/otp" to "AddMoneyOtpScreen",
        "addmoney/otp-error" to "AddMoneyOtpErrorScreen",
        "addmoney/success" to "AddMoneySuccessScreen",
        "addmoney/fail" to "AddMoneyFailScreen",

        "transfer_money/home" to "TransferMoneyHomeScreen",
        "transfer_money/amount" to "TransferMoneyAmountScreen",
        "transfer_money/pin-input" to "TransferMoneyPinScreen",
        "transfer_money/tap-and-hold" to "TransferMoneySelneNixScreen",
        "transfer_money/processing" to "TransferMoneyProcessingScreen",
        "transfer_money/success" to "TransferMoneySuccessScreen",
        "transfer_money/fail" to "TransferMoneyFailScreen",

        "linkaccount/ack-intro" to "LinkAccountAcknowledgementScreen",
        "linkaccount/input-account-number" to "LinkAccountInputAccountNumberScreen",
        "linkaccount/input-account-info" to "LinkAccountInputAccountInfoScreen",
        "linkaccount/otp" to "LinkAccountOtpScreen",
        "linkaccount/otp-error" to "LinkAccountOtpErrorScreen",
        "linkaccount/success" to "LinkAccountSuccessScreen",
        "linkaccount/fail" to "LinkAccountFailScreen",
        "linkaccount/terms-and-conditions" to "LinkAccountTermsAndConditionScreen",

        "lorbevio/confirm" to "LorbeVioConfirmationScreen",
        "lorbevio/confirm/loading" to "LorbeVioProcessingScreen",
        "lorbevio/success" to "LorbeVioSuccessScreen"
    )

    /**
     * Returns "CashManagement" for any unlisted route, so the result is never null. The empty
     * string, a trailing slash or appended arguments all fall back to it.
     */
    fun getScreenName(route: String): String {
        return routeScreenMap[route] ?: "CashManagement"
    }
}
