/*
 * Models the JSON body of a campaign list as nested immutable Moshi data classes: one page of
 * campaigns, an optional pageToken and a terms URL, with each campaign carrying its expiry, tags,
 * service details and reward targets. Every property except pageToken is non-nullable, so Moshi
 * fails on a body where any other field is null or absent.
 */
package com.prinonia.businessapp.campaign.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CampaignResponse(
    @Json(name = "pageToken") val pageToken: String?,
    @Json(name = "termsAndConditionUrl") val termsAndConditionUrl: String,
    @Json(name = "campaigns") val campaigns: List<Campaign>,
) {
    /**
     * Fields stay raw, for example status as a String and the displayOrder values as plain Ints,
     * so any ordering or status mapping happens outside these classes.
     */
    @JsonClass(generateAdapter = true)
    data class Campaign(
        @Json(name = "campaignId") val campaignId: String,
        @Json(name = "title") val title: String,
        @Json(name = "status") val status: String,
        @Json(name = "aggregateIncentiveAmount") val aggregateIncentiveAmount: Double,
        @Json(name = "displayOrder") val displayOrder: Int,
        @Json(name = "expirationDetails") val expirationDetails: ExpirationDetails,
        @Json(name = "tags") val tags: List<Tag>,
        @Json(name = "serviceDetails") val serviceDetails: ServiceDetails,
        @Json(name = "targets") val targets: List<Target>,
    ) {
        /**
         * dateTime is kept as the unparsed string from the payload, and label travels beside it as
         * separate text.
         */
        @JsonClass(generateAdapter = true)
        data class ExpirationDetails(
            @Json(name = "dateTime") val dateTime: String,
            @Json(name = "label") val label: String,
        )

        @JsonClass(generateAdapter = true)
        data class Tag(
            @Json(name = "name") val name: String,
            @Json(name = "displayOrder") val displayOrder: Int,
        )

        @JsonClass(generateAdapter = true)
        data class ServiceDetails(
            @Json(name = "label") val label: String,
            @Json(name = "detail") val detail: String,
        )

        /**
         * targetToReach arrives as text while incentiveAmount is a Double, so a numeric target has
         * to be parsed by whoever reads it.
         */
        @JsonClass(generateAdapter = true)
        data class Target(
            @Json(name = "targetToReach") val targetToReach: String,
            @Json(name = "label") val label: String,
            @Json(name = "targetType") val targetType: String,
            @Json(name = "incentiveAmount") val incentiveAmount: Double,
            @Json(name = "displayOrder") val displayOrder: Int,
        )
    }
}
