/*
 * Moshi-generated adapters decode one page of transactional notifications into these nested data
 * classes: the response holds a notification list and a nullable pageToken, and each Notification
 * wraps a Payload made of an Account and a Content. Several Kotlin property names differ from
 * their JSON keys, and the @Json annotations do that mapping. Every non-nullable property must be
 * present and non-null in the JSON, or the generated adapter fails the whole decode.
 */
package com.prinonia.businessapp.inbox.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionalNotificationResponse(
    @Json(name = "notificationList") val notifications: List<Notification>,
    @Json(name = "pageToken") val pageToken: String?
) {
    /**
     * Kotlin's transactionType here is read from the JSON key "type". It is separate from
     * Content.transactionType, which comes from the key "transactionType". The id comes from
     * "notificationIdentifier". Feature is a plain Int, so a missing or null value fails decoding.
     */
    @JsonClass(generateAdapter = true)
    data class Notification(
        @Json(name = "notificationIdentifier") val id: String,
        @Json(name = "notificationType") val notificationType: String?,
        @Json(name = "feature") val feature: Int,
        @Json(name = "title") val title: String,
        @Json(name = "type") val transactionType: String,
        @Json(name = "body") val body: String,
        @Json(name = "message") val message: String,
        @Json(name = "payload") val payload: Payload
    ) {
        /**
         * Both account and content are required, so a payload that lacks either one fails the
         * whole notification and therefore the page.
         */
        @JsonClass(generateAdapter = true)
        data class Payload(
            @Json(name = "account") val account: Account,
            @Json(name = "content") val content: Content
        ) {
            /**
             * Only accountNumber is mandatory; a null name or imageUrl still decodes.
             */
            @JsonClass(generateAdapter = true)
            data class Account(
                @Json(name = "name") val name: String?,
                @Json(name = "accountNumber") val accountNumber: String,
                @Json(name = "imageUrl") val imageUrl: String?,
            )

            /**
             * Times stay as raw strings and amounts as nullable Doubles, with no parsing or
             * rounding here. The EN and BN status fields and reasonTypeID are required, while most
             * other fields may be absent.
             */
            @JsonClass(generateAdapter = true)
            data class Content(
                @Json(name = "trxID") val transactionId: String?,
                @Json(name = "cpsGenerationTime") val cpsGenerationTime: String,
                @Json(name = "dbInsertionTime") val dbInsertionTime: String,
                @Json(name = "amount") val amount: Double?,
                @Json(name = "serviceNameBN") val serviceNameBN: String?,
                @Json(name = "serviceNameEN") val serviceNameEN: String?,
                @Json(name = "transactionType") val transactionType: String,
                @Json(name = "otherParty") val otherParty: String?,
                @Json(name = "reasonTypeID") val reasonTypeID: String,
                @Json(name = "statusEN") val statusEN: String,
                @Json(name = "statusBN") val statusBN: String,
                @Json(name = "billerName") val billerName: String?,
                @Json(name = "accountNo") val accountNo: String?,
                @Json(name = "requestorCustomer") val requestorCustomer: String?,
                @Json(name = "commissionAmount") val commissionAmount: Double?,
                @Json(name = "chargeAmount") val chargeAmount: Double?,
                @Json(name = "billerShortCode") val billerShortCode: String?,
                @Json(name = "billerLogo") val billerLogo: String?,
                @Json(name = "sessionId") val sessionId: String?,
                @Json(name = "thirdPartyName") val thirdPartyName: String?,
                @Json(name = "thirdPartyLogo") val thirdPartyLogo: String?,
                @Json(name = "reference") val reference: String?,
            )
        }
    }

}
