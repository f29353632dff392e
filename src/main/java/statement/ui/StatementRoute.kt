/*
 * Holds the statement graph's route strings as a sealed hierarchy. Details also builds a concrete
 * route: it turns each value into JSON with GsonHelper and URL-encodes it as UTF-8. This encoding
 * keeps any & or = inside the JSON from splitting the query into extra parameters.
 */
package statement.ui

import app.common.GsonHelper
import app.statement.details.Action
import app.statement.details.TransactionDetails
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

sealed class StatementRoute(val route: String) {
    data object Root : StatementRoute("statement/")

    data object Home : StatementRoute("statement/home")

    data object Details :
        StatementRoute("statement/transaction-details?&transaction-details={transaction-details}&transaction_action={transaction_action}") {
        /**
         * The two parameter names must stay identical to the placeholders in the Details pattern
         * and to the nav graph's argument names.
         */
        fun buildRoute(details: TransactionDetails, action: Action): String =
            "statement/transaction-details?transaction-details=${
                URLEncoder.encode(
                    GsonHelper.toJson2(
                        details,
                        TransactionDetails::class.java
                    ), StandardCharsets.UTF_8.name()
                )
            }&transaction_action=${
                URLEncoder.encode(
                    GsonHelper.toJson2(action, Action::class.java),
                    StandardCharsets.UTF_8.name()
                )
            }"
    }
}
