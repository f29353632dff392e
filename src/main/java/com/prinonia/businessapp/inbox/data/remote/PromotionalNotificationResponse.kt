/*
 * Models the promotional notification list response, where notificationList is required. In each
 * Promotion, image, seen, actionType and actionLink may be null, while the other fields are
 * non-null.
 */
package com.prinonia.businessapp.inbox.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionalNotificationResponse(
  @Json(name = "notificationList") val promotions: List<Promotion>,
) {
  /**
   * effectiveDate and expiryDate are read as JSON numbers into Long, so a null for either one
   * fails parsing.
   */
  @JsonClass(generateAdapter = true)
  data class Promotion(
    @Json(name = "notificationId") val notificationId: String,
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "title") val title: String,
    @Json(name = "body") val body: String,
    @Json(name = "image") val imageUrl: String?,
    @Json(name = "effectiveDate") val effectiveDate: Long,
    @Json(name = "expiryDate") val expiryDate: Long,
    @Json(name = "seen") val seenStatus: Boolean?,
    @Json(name = "actionType") val actionType: String?,
    @Json(name = "actionLink") val actionLink: String?,
  )
}
