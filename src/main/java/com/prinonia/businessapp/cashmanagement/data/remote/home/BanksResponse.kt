/*
 * Models the bank list reply: updateTime passes to BaseResponse, and each Bank holds a code, a
 * logo, terms text and a list of localized names.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.home

import com.prinonia.businessapp.core.data.remote.BaseResponse
import com.prinonia.businessapp.core.data.remote.LocalizedResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BanksResponse(
    override val updateTime: String,
    @Json(name = "banks") val banks: List<Bank>
) : BaseResponse(updateTime) {
    /**
     * All four Bank fields are non-null, so its adapter rejects any entry that lacks one of them.
     */
    @JsonClass(generateAdapter = true)
    data class Bank(
        @Json(name = "bankCode") val bankCode: String,
        @Json(name = "bankLogo") val bankLogo: String,
        @Json(name = "bankName") val bankName: List<LocalizedResponse>,
        @Json(name = "termsAndConditions") val termsAndConditions: String
    )
}
