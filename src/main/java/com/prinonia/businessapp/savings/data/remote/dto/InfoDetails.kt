/*
 * Holds one labelled info entry read from JSON; every field is required and non-null, so reading
 * fails if any is absent or null.
 */
package com.prinonia.businessapp.savings.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoDetails(
    @Json(name = "displayOrder") val displayOrder: Int,
    @Json(name = "id") val id: String,
    @Json(name = "label") val label: String,
    @Json(name = "valueFormat") val valueFormat: String,
    @Json(name = "valueKey") val valueKey: String)
