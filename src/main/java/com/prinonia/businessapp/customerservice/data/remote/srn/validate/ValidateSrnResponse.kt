/*
 * Holds the three non-null strings returned by SRN validation, mapped by @Json to keys of the same
 * name.
 */
package com.prinonia.businessapp.customerservice.data.remote.srn.validate

import app.common.reformatDateString
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateSrnResponse(
    @Json(name = "serviceRequestNo")
    val serviceRequestNo: String,
    @Json(name = "mode")
    val mode: String,
    @Json(name = "updateTime")
    val updateTime: String
) {

    /**
     * Builds a two-entry map in which mode is left out and updateTime is first passed through
     * reformatDateString.
     */
    fun toMap(): Map<String, String> {
        return mapOf(
            "serviceRequestNo" to serviceRequestNo,
            "updateTime" to updateTime.reformatDateString()
        )
    }
}
