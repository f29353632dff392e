/*
 * Holds one option read from JSON: an integer id, a name, a value string and a list of parentIds,
 * all required.
 */
package com.prinonia.businessapp.savings.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionDto(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "value") val value: String,
    @Json(name = "parentIds") val parentIds: List<Int>
)
