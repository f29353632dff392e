/*
 * Holds the update time returned after a request is submitted. toMap exposes it under the key
 * updateTime, reformatted by reformatDateString.
 */
package com.prinonia.businessapp.customerservice.data.remote.customerdocuments

import app.common.reformatDateString
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerDocumentsResponse(
    @Json(name = "updateTime") val updateTime: String,
) {
    fun toMap(): Map<String, String> {
        return mapOf("updateTime" to updateTime.reformatDateString())
    }
}
