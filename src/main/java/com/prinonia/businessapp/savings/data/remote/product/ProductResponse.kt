/*
 * Product list response, parsed by generated Moshi adapters. Each Product carries its organization
 * details, identifiers, rates and a popularity flag, and updateTime is kept as a raw string.
 */
package com.prinonia.businessapp.savings.data.remote.product

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ProductResponse(
    @Json(name = "products")
    val products: List<Product>,
    @Json(name = "updateTime")
    val updateTime: String,
)
{
    @JsonClass(generateAdapter = true)
    @StabilityInferred(parameters = 1)
    data class Product(

        @Json(name = "organizationCode")
        val organizationCode: String,

        @Json(name = "organizationType")
        val organizationType: String,

        @Json(name = "organizationName")
        val organizationName: String,

        @Json(name = "organizationLogo")
        val organizationLogo: String,

        @Json(name = "productId")
        val productId: String,

        @Json(name = "interestRate")
        val interestRate: Double?,

        @Json(name = "totalPayout")
        val totalPayout: Double,

        @Json(name = "mostPopular")
        val mostPopular: Boolean,
    )


}
