/*
 * Response body for the countries call: a list under the JSON key countries, each entry holding a
 * non-null code and display name.
 */
package com.prinonia.businessapp.remittance.data.remote.country

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountriesResponse(
    @Json(name = "countries")
    val counties: List<Country>
) {
    @JsonClass(generateAdapter = true)
    data class Country(
        @Json(name = "code")
        val countryCode: String,
        @Json(name = "displayName")
        val displayName: String,
    )
}
