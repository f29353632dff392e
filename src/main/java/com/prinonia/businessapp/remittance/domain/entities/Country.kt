/*
 * Country code and display name, read by Moshi from the JSON keys code and name.
 */
package com.prinonia.businessapp.remittance.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Country(
    @Json(name = "code")
    val countryCode: String,
    @Json(name = "name")
    val displayName: String,
)
