/*
 * Declares two Retrofit POST calls that each send a JSON request body and suspend until the parsed
 * response arrives. One fetches promotional notifications, the other fetches transactional
 * notification history.
 */
package com.prinonia.businessapp.inbox.data.remote

import retrofit2.http.Body
import retrofit2.http.POST

interface NotificationApiService {
  @POST("agent/notification/list")
  suspend fun getPromotionalNotification(
    @Body promotionalNotificationRequest: PromotionalNotificationRequest
  ): PromotionalNotificationResponse

  @POST("notification/history")
  suspend fun getTransactionalNotifications(
    @Body transactionalNotificationRequest: TransactionalNotificationRequest
  ): TransactionalNotificationResponse
}
