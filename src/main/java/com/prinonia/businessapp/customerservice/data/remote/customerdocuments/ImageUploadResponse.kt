/*
 * Holds the update time and id returned for an image upload, both required, non-null strings.
 */
package com.prinonia.businessapp.customerservice.data.remote.customerdocuments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageUploadResponse(
    @Json(name = "updateTime") val updateTime: String,
    @Json(name = "id") val id: String
)
