/*
 * Models the installment-info reply: a session id, a map of string parameters, and the products
 * the customer can pay, each with its amounts and payment flags.
 */
package com.prinonia.businessapp.microfinance.data.remote.customerinfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerInfoResponse(
    @Json(name = "sessionId") val sessionId: String,
    @Json(name = "params") val params: Map<String, String>,
    @Json(name = "products") val products: List<Product>,
) {
    @JsonClass(generateAdapter = true)
    data class Product(
        @Json(name = "productId") val productId: String,
        @Json(name = "productName") val productName: String,
        @Json(name = "actualAmount") val actualAmount: Double,
        @Json(name = "penaltyAmount") val penaltyAmount: Double,
        @Json(name = "receivableAmount") val receivableAmount: Double,
        @Json(name = "minimumAmount") val minimumAmount: Double,
        @Json(name = "partialPaymentAllowed") val isPartialPaymentAllowed: Boolean,
        @Json(name = "mandatory") val isMandatory: Boolean,
        @Json(name = "imageUrl") val imageUrl: String,
    )
}
