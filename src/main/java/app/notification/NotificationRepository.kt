package app.notification

import app.result.Result
import eq.Promotion
import eq.TransactionalNotificationHistory
import app.notification.param.PromotionRequest
import app.notification.param.TransactionalNotificationRequest

interface NotificationRepository{
	suspend fun isPromotionalEnabled(): Boolean
	/**
	 * Success may still carry null, so callers handle null as well as an empty list.
	 */
	suspend fun fetchPromotionalNotifications(promotionalNotificationParam: PromotionRequest): Result<List<Promotion>?>

	suspend fun isTransactionalEnabled(): Boolean
	/**
	 * A successful Result can hold null instead of a history entry.
	 */
	suspend fun sendTransactionalNotification(transactionalNotificationParam: TransactionalNotificationRequest): Result<TransactionalNotificationHistory?>
}
