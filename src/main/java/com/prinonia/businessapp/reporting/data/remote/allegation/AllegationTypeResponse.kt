/*
 * Response of the allegation type lookup: an updateTime string plus a list of entries, each
 * pairing a type string with its displayName.
 */
package com.prinonia.businessapp.reporting.data.remote.allegation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllegationTypeResponse(
    @Json(name = "updateTime") val updateTime: String,
    @Json(name = "data") val data: List<AllegationType>,
) {
    @JsonClass(generateAdapter = true)
    data class AllegationType(
        @Json(name = "type") val type: String,
        @Json(name = "displayName") val displayName: String,
    )
}
