/*
 * Holds optional input and display settings for a widget. Every field except options is nullable
 * and defaults to null, while options defaults to an empty list. Moshi pairs this class with
 * PropertiesJsonAdapter through @JsonClass.
 */
package com.prinonia.businessapp.savings.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Properties(
    @Json(name = "keyboardType") val keyboardType: String? = null,
    @Json(name = "isPastable") val isPastable: Boolean? = null,
    @Json(name = "allowedCharacters") val allowedCharacters: String? = null,
    @Json(name = "validator") val validator: String? = null,
    @Json(name = "maxLen") val maxLen: Int? = null,
    @Json(name = "dependsOn") val dependsOn: String? = null,
    @Json(name = "options") val options: List<OptionDto> = emptyList(),
    @Json(name = "actionText") val actionText: String? = null,
    @Json(name = "dateFormat") val dateFormat: String? = null,
)
