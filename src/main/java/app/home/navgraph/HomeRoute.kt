package app.home.navgraph

import android.net.Uri
import app.b2b.ack.B2bAcknowledgement
import app.common.GsonHelper

/** The routes of the home graph (`homeGraph`): the dashboard, the agent's QR code and the B2B sheets. */
sealed class HomeRoute(val route: String) {
    /**
     * Graph and Tab share the same route string, so either one resolves to the same destination.
     */
    data object Graph : HomeRoute("home/")
    data object Home : HomeRoute("home/dashboard")
    data object QrCode : HomeRoute("home/qr-code")
    data object Tab : HomeRoute("home/")

    /** The B2B acknowledgement sheet: the acknowledgement as JSON and the transaction id. */
    data object B2bAcknowledgementSheet :
        HomeRoute("home/b2b-acknowledgement?ACKNOWLEDGEMENT={ACKNOWLEDGEMENT}&TRX_ID={TRX_ID}") {
        /**
         * Each value is URI-encoded so JSON braces, &, = and spaces cannot break the query. The
         * names must match the placeholders in the pattern above.
         */
        fun buildRoute(acknowledgement: B2bAcknowledgement, transactionId: String) =
            "home/b2b-acknowledgement?ACKNOWLEDGEMENT=${
                encode(GsonHelper.toJson2(acknowledgement, B2bAcknowledgement::class.java))
            }&TRX_ID=${encode(transactionId)}"
    }

    /** The B2B rating sheet: its title, body and the rated transaction's id. */
    data object B2bRatingSheet :
        HomeRoute("home/b2b-rating?RATING_TITLE={RATING_TITLE}&RATING_BODY={RATING_BODY}&TRX_ID={TRX_ID}") {
        /**
         * The arguments arrive as id, body, title but are written as title, body, id, so callers
         * must keep this argument order.
         */
        fun buildRoute(transactionId: String, body: String, title: String) =
            "home/b2b-rating?RATING_TITLE=${encode(title)}&RATING_BODY=${encode(body)}&TRX_ID=${encode(transactionId)}"
    }
}

private fun encode(value: String): String = Uri.encode(value)
