/*
 * Holds one info item from JSON: id, displayOrder, label and valueKey are required, while
 * additionalValueKey, isCopyable and colSpan may be absent or null.
 */
package com.prinonia.businessapp.savings.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoItemDto(
    @Json(name = "id") val id : String,
    @Json(name = "displayOrder") val displayOrder: Int,
    @Json(name = "label") val label: String,
    @Json(name = "valueKey") val valueKey: String,
    @Json(name = "additionalValueKey") val additionalValueKey: String?,
    @Json(name = "isCopyable") val isCopyable: Boolean?,
    @Json(name = "colSpan") val colSpan: Int?
)
