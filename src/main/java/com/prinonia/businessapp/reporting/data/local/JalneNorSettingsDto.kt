/*
 * Holds the settings payload as two lists: transaction types and photo ID types. Each entry pairs
 * an integer id with a display name.
 */
package com.prinonia.businessapp.reporting.data.local

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JalneNorSettingsDto(
    @Json(name = "transactionTypes") val transactionTypes: List<TransactionType>,
    @Json(name = "photoIdTypes") val photoIdTypes: List<PhotoIdType>,
) {
    /**
     * The Kotlin property displayName is read from and written to the JSON key name, not
     * displayName.
     */
    @JsonClass(generateAdapter = true)
    data class TransactionType(
        @Json(name = "id") val id: Int,
        @Json(name = "name") val displayName: String,
    )

    @JsonClass(generateAdapter = true)
    data class PhotoIdType(
        @Json(name = "id") val id: Int,
        @Json(name = "name") val displayName: String,
    )
}
