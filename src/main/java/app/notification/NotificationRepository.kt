/*
 * Declares suspending operations for two notification kinds, each with an enabled flag and an
 * action returning a Result: a list of promotions, or the history entry for a transactional
 * notification.
 */
package app.notification

import app.result.Result
import eq.Promotion
import eq.TransactionalNotificationHistory
import app.notification.param.PromotionRequest
import app.notification.param.TransactionalNotificationRequest

interface NotificationRepository{
	suspend fun isPromotionalEnabled(): Boolean
	suspend fun fetchPromotionalNotifications(promotionalNotificationParam: PromotionRequest): Result<List<Promotion>>

	suspend fun isTransactionalEnabled(): Boolean
	suspend fun sendTransactionalNotification(transactionalNotificationParam: TransactionalNotificationRequest): Result<TransactionalNotificationHistory>
}
