/*
 * This is the response of the customer validation call. It holds a list of savings schemes plus a
 * session id and update time, all non-null, and each scheme carries an integer displayOrder
 * alongside its id, title, description and logo URL.
 */
package com.prinonia.businessapp.savings.data.remote.customervalidation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerValidationResponse(
    @Json(name = "savingsSchemes") val savingsSchemes: List<SavingsSchemeDto>,
    @Json(name = "sessionId") val sessionId: String,
    @Json(name = "updateTime") val updateTime: String
) {
    @JsonClass(generateAdapter = true)
    data class SavingsSchemeDto(
        @Json(name = "id") val id: String,
        @Json(name = "displayOrder") val displayOrder: Int,
        @Json(name = "title") val title: String,
        @Json(name = "description") val description: String,
        @Json(name = "logoUrl") val logoUrl: String
    )
}
