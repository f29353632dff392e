/*
 * Defines the fixed set of navigation targets as singletons, each with a numeric id and a string
 * name. Because the class extends EventRequest, any target can be passed where an EventRequest is
 * expected. Its name overrides the supertype's name property and is also passed to the
 * EventRequest constructor. Every id and every name string in the set is distinct.
 */
package app.common

import app.model.EventRequest

/**
 * Destinations are a defined set of targets that can be navigated to.
 *
 * Declared as a sealed class so that a `when` over its children can be exhaustive.
 */

sealed class Destination(val id: Int, override val name: String) : EventRequest(name) {

    /**
     * Ids in this first group run 1, 2, then 6 through 14, so no member here uses 3, 4 or 5.
     */
    data object CashIn : Destination(1, "cash-in")
    data object ZenneBex : Destination(2, "b2b-transfer")
    data object GarteNex : Destination(6, "b2b-request")
    data object PayBill : Destination(7, "pay-bill")
    data object AddMoney : Destination(8, "add-money")
    data object TransferMoney : Destination(9, "transfer-money")
    data object Remittance : Destination(10, "remittance")
    data object Microfinance : Destination(11, "microfinance")
    data object CustomerService : Destination(12, "customer-service")
    data object Savings : Destination(13, "savings")
    data object AccountRegistration : Destination(14, "account-registration")
    /**
     * From Home onward the ids start at 100 and rise by one up to Referral at 118, so they never
     * clash with the first group.
     */
    data object Home : Destination(100, "home")
    data object SAR : Destination(101, "sar")
    data object STR : Destination(102, "str")
    data object Logout : Destination(103, "logout")
    data object ToggleLanguage : Destination(104, "toggle-language")
    data object Forbidden : Destination(105, "forbidden")
    data object Maintenance : Destination(106, "maintenance")
    data object Inbox : Destination(107, "inbox")
    data object CallHelpline : Destination(108, "call-helpline")
    data object LiveChat : Destination(109, "live-chat")
    data object AppInfo : Destination(110, "app-info")
    data object Download : Destination(111, "download")
    data object Scanner : Destination(112, "scanner")
    data object InternalBrowser : Destination(113, "internal-browser")
    data object ExternalBrowser : Destination(114, "external-browser")
    /**
     * The name string here is enable-agent-status, which does not follow the object's own name the
     * way most of the other entries do.
     */
    data object AgentStatus : Destination(115, "enable-agent-status")
    data object TradeLetterDetails : Destination(116, "trade-letter-details")
    data object StatementDownload : Destination(117, "statement-download")
    data object Referral : Destination(118, "referral")
}
