/*
 * Holds three composable lambdas, each rendering one inbox preview: transactional notifications,
 * promotional notifications, and the trade letter list.
 */
package app.inbox.ui

import androidx.compose.runtime.Composable
import app.inbox.promotion.PromotionalNotificationScreenContentPreview
import inbox.tradeletter.list.TradeLetterListScreenContentPreview
import inbox.transaction.TransactionalNotificationScreenContentPreview

object InboxHomeComposables {
    /**
     * Declared var, so any caller can swap a lambda at runtime, and later readers get the
     * replacement.
     */
    var inboxHomeLambda1: @Composable () -> Unit = { TransactionalNotificationScreenContentPreview() }
    var inboxHomeLambda2: @Composable () -> Unit = { PromotionalNotificationScreenContentPreview() }
    var inboxHomeLambda3: @Composable () -> Unit = { TradeLetterListScreenContentPreview() }
}
