/*
 * Display fields for one transactional notification, with icon as a drawable resource id and the
 * source Notification kept alongside.
 */
package inbox.transaction

import androidx.annotation.DrawableRes
import eq.TransactionalNotificationHistory.Notification

data class TransactionalNotification(
    val title: String,
    val reference: String,
    val time: String,
    val amount: String,
    val commission: String,
    @DrawableRes
    val icon: Int,
    val logo: String?,
    val originalTransaction: Notification
)
