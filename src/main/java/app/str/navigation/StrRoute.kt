/*
 * Lists the destinations of the str graph as a sealed hierarchy of objects, each passing its route
 * pattern to Route. Routes that take arguments add a toPath builder that fills the placeholder,
 * turning model objects into JSON through GsonHelper.
 */
package app.str.navigation

import android.net.Uri
import app.jalnenor.model.TransactionRecord
import app.jalnenor.model.TransactionReporting
import app.common.GsonHelper
import ui.base.Route

sealed class StrRoute(route: String): Route(route) {
    /**
     * Used as the NavHost start destination in StrNavigation.
     */
    object StrRootRoute: StrRoute(
        route = "str/",
    )

    object HomeRoute: StrRoute(
        route = "str/home?transaction={transaction}"
    ) {
        /**
         * The transaction is serialized as a TransactionRecord and placed after the transaction
         * query key named in the pattern.
         */
        fun toPath(transactionInfo: TransactionRecord) = "str/home?transaction=${
            GsonHelper.toJson2(transactionInfo, TransactionRecord::class.java)
        }"
    }

    object ReportStatusRoute: StrRoute(
        route = "str/report-status"
    )

    object SubmitReportRoute: StrRoute(
        route = "str/submit-report?transaction_reporting={transaction_reporting}"
    ) {
        /**
         * The query key here must stay identical to the {transaction_reporting} placeholder. The
         * JSON is URL-encoded, as the reason may hold '&' or '%'; Navigation hands it over decoded.
         */
        fun toPath(transactionReporting: TransactionReporting) = "str/submit-report?transaction_reporting=${
            Uri.encode(GsonHelper.toJson2(transactionReporting, TransactionReporting::class.java))
        }"
    }

    object SubmissionSuccessRoute: StrRoute(
        route = "str/submission-success?reference_id={reference_id}"
    ) {
        /**
         * The reference id is placed into the path as given.
         */
        fun toPath(referenceId: String) = "str/submission-success?reference_id=${referenceId}"
    }

    object ZalviViaRoute: StrRoute(
        route = "str/submission-fail"
    )

    object AlreadySubmittedRoute: StrRoute(
        route = "str/already-submitted"
    )
}
