/*
 * Defines navigation destinations: each object holds a route pattern and, when the pattern has
 * placeholders, a toPath builder that fills them. Details and TradeLetterDetails carry whole
 * objects as URL-encoded JSON query values.
 */
package app.inbox.ui

import app.common.GsonHelper
import eq.TradeLetter
import app.viewmodel.hilt.TransactionDetails
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

sealed class InboxRoute(val route: String) {

    data object Home: InboxRoute("inbox/home/{selected_tab}") {
        /**
         * The default gives inbox/home/0, filling selected_tab.
         */
        fun toPath(selectedTab: Int = 0) = "inbox/home/$selectedTab"
    }

    data object Root: InboxRoute("inbox/")

    internal data object Details: InboxRoute("inbox/transaction-details?&transaction-info-details={transaction-info-details}") {
        /**
         * UTF-8 URL encoding keeps the JSON's & and = characters inside one query value.
         */
        fun toPath(transactionDetails: TransactionDetails) = "inbox/transaction-details?transaction-info-details=${
            URLEncoder.encode(
                GsonHelper.toJson2(transactionDetails, TransactionDetails::class.java), 
                StandardCharsets.UTF_8.name(),
            )
        }"
    }

    internal data object TradeLetterDetails: InboxRoute("trade-letter-details?trade_letter={trade_letter}") {
        fun toPath(tradeLetter: TradeLetter) = "trade-letter-details?trade_letter=${
            URLEncoder.encode(GsonHelper.toJson2(tradeLetter, TradeLetter::class.java), StandardCharsets.UTF_8.name())
        }"
    }
}
