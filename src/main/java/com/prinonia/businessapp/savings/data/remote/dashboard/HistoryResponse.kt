/*
 * Holds the decoded body of a history reply: a list of requests, an update time string and a page
 * token that may be null.
 */
package com.prinonia.businessapp.savings.data.remote.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoryResponse(

    @Json(name = "requests")
    val requests: List<Request>,

    @Json(name = "updateTime")
    val updateTime: String,

    @Json(name = "pageToken")
    val pageToken: String?,

    ) {

    /**
     * Each request must carry wallet, id, time and status strings, while both commission fields
     * may be absent or null.
     */
    @JsonClass(generateAdapter = true)
    data class Request(

        @Json(name = "commission")
        val commission: String?,

        @Json(name = "commissionReceivedTime")
        val commissionReceivedTime: String?,

        @Json(name = "customerWallet")
        val customerWallet: String,

        @Json(name = "requestId")
        val requestId: String,

        @Json(name = "requestTime")
        val requestTime: String,

        @Json(name = "status")
        val status: String,

        )
}
