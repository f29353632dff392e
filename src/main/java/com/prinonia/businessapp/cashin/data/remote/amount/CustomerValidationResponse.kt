/*
 * Holds the customer validation result, which is a single required customerStatus string.
 */
package com.prinonia.businessapp.cashin.data.remote.amount

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerValidationResponse(
    @Json(name = "customerStatus") val customerStatus: String
)
