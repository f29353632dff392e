/*
 * Describes one form widget received as JSON: its display order, texts, id, request key, type,
 * mandatory and visibility flags, and a nested Properties object. Every field is non-null and has
 * no default.
 */
package com.prinonia.businessapp.savings.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetDto(
    @Json(name = "displayOrder") val displayOrder: Int,
    @Json(name = "hint") val hint: String,
    @Json(name = "id") val id: String,
    @Json(name = "label") val label: String,
    @Json(name = "mandatory") val mandatory: Boolean,
    @Json(name = "requestKey") val requestKey: String,
    @Json(name = "type") val type: String,
    @Json(name = "visibility") val visibility: Boolean,
    @Json(name = "properties") val properties: Properties
)
