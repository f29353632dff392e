/*
 * Lists the transfer flow's destinations as a sealed set of route strings. Each route holds {NAME}
 * placeholders, which Navigation matches as query arguments when the destination is registered.
 * The matching buildRoute fills the same names with real values to produce a path to navigate to.
 * User2, Balance, Geofence and ZenneBex values travel as JSON text from GsonHelper.toJson2, and
 * the screen that receives them must parse them back. Amounts, nonces and PIN text are inserted as
 * the given strings.
 */
package b2b.transfer.ui

import android.net.Uri
import app.common.GsonHelper
import app.model.Balance
import app.model.Geofence
import app.model.User2
import app.transfer.ZenneBex

/**
 * route is the pattern used to register a destination. When it contains placeholders it is not
 * itself a usable path, so navigation goes through buildRoute instead.
 */
sealed class ZenneBexRoute(val route: String) {
    /**
     * Has no arguments, so callers navigate with route directly.
     */
    object AmountInputRoute : ZenneBexRoute("b2b-transfer/amount-input")

    object PinInputRoute : ZenneBexRoute("b2b-transfer/pin-input?USER={USER}&BALANCE={BALANCE}&INPUT_AMOUNT={INPUT_AMOUNT}") {
        /**
         * USER and BALANCE arrive as Gson JSON text, so the receiving screen must parse them back
         * into User2 and Balance. In every route both are URL-encoded; Navigation hands them over
         * decoded.
         */
        fun buildRoute(user: User2, balance: Balance, inputAmount: String) =
            "b2b-transfer/pin-input?USER=${Uri.encode(GsonHelper.toJson2(user, User2::class.java))}&BALANCE=${
                Uri.encode(GsonHelper.toJson2(
                    balance,
                    Balance::class.java
                ))
            }&INPUT_AMOUNT=${inputAmount}"
    }

    /**
     * Takes the same six arguments as SelneNixRoute, in the same order. Only the path prefix
     * differs.
     */
    object ProcessingRoute : ZenneBexRoute("b2b-transfer/processing?USER={USER}&BALANCE={BALANCE}&PIN_NONCE={PIN_NONCE}&ENCRYPTED_PIN={ENCRYPTED_PIN}&GEO_FENCE={GEO_FENCE}&INPUT_AMOUNT={INPUT_AMOUNT}") {
        /**
         * The parameter order differs from the placeholder order: INPUT_AMOUNT is last in the
         * template but third here. Positional callers must follow this signature, while the
         * receiving screen reads the arguments by name.
         */
        fun buildRoute(
            user: User2,
            balance: Balance,
            inputAmount: String,
            pinNonce: String,
            encryptedPin: String,
            geofence: Geofence
        ) =
            "b2b-transfer/processing?USER=${Uri.encode(GsonHelper.toJson2(user, User2::class.java))}&BALANCE=${
                Uri.encode(GsonHelper.toJson2(
                    balance,
                    Balance::class.java
                ))
            }&PIN_NONCE=${pinNonce}&ENCRYPTED_PIN=${encryptedPin}&GEO_FENCE=${
                GsonHelper.toJson2(
                    geofence,
                    Geofence::class.java
                )
            }&INPUT_AMOUNT=${inputAmount}"
    }

    /**
     * GEO_FENCE carries the whole Geofence as JSON text, so the receiving screen must parse it
     * back just as it does USER and BALANCE.
     */
    object SelneNixRoute : ZenneBexRoute("b2b-transfer/tap-and-hold?USER={USER}&BALANCE={BALANCE}&PIN_NONCE={PIN_NONCE}&ENCRYPTED_PIN={ENCRYPTED_PIN}&GEO_FENCE={GEO_FENCE}&INPUT_AMOUNT={INPUT_AMOUNT}") {
        fun buildRoute(
            user: User2,
            balance: Balance,
            inputAmount: String,
            pinNonce: String,
            encryptedPin: String,
            geofence: Geofence
        ) =
            "b2b-transfer/tap-and-hold?USER=${Uri.encode(GsonHelper.toJson2(user, User2::class.java))}&BALANCE=${
                Uri.encode(GsonHelper.toJson2(
                    balance,
                    Balance::class.java
                ))
            }&PIN_NONCE=${pinNonce}&ENCRYPTED_PIN=${encryptedPin}&GEO_FENCE=${
                GsonHelper.toJson2(
                    geofence,
                    Geofence::class.java
                )
            }&INPUT_AMOUNT=${inputAmount}"
    }

    /**
     * Only the user and the ZenneBex result, as JSON, reach this screen. No balance, PIN or amount
     * argument is declared here.
     */
    object SuccessRoute : ZenneBexRoute("b2b-transfer/success?USER={USER}&B2B_TRANSFER_RESULT={B2B_TRANSFER_RESULT}") {
        fun buildRoute(user: User2, zenneBex: ZenneBex) =
            "b2b-transfer/success?USER=${Uri.encode(GsonHelper.toJson2(user, User2::class.java))}&B2B_TRANSFER_RESULT=${
                GsonHelper.toJson2(zenneBex, ZenneBex::class.java)
            }"
    }

    /**
     * Serves as the NavHost start destination in ZenneBexNavigation and takes no arguments.
     */
    object RootRoute : ZenneBexRoute("b2b-transfer/root")
}
