/*
 * Response model for the linked-accounts call: an updateTime passed up to BaseResponse plus the
 * list of accounts. Each account holds its bank code, number, title, hash, logo and terms as
 * strings. The bank name comes as a list of localized entries.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.account

import com.prinonia.businessapp.core.data.remote.BaseResponse
import com.prinonia.businessapp.core.data.remote.LocalizedResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountsResponse(
    override val updateTime: String,
    @Json(name = "accounts") val accounts: List<Account>
) : BaseResponse(updateTime = updateTime) {

    /**
     * Moshi generates an adapter for each account entry too; the list adapter in
     * AccountsResponseJsonAdapter gets it from Moshi.
     */
    @JsonClass(generateAdapter = true)
    data class Account(
        @Json(name = "bankCode") val bankCode: String,
        @Json(name = "accountNo") val accountNo: String,
        @Json(name = "accountTitle") val accountTitle: String,
        @Json(name = "accountHash") val accountHash: String,
        @Json(name = "bankName") val bankName: List<LocalizedResponse>,
        @Json(name = "bankLogo") val bankLogo: String,
        @Json(name = "termsAndConditions") val termsAndConditions: String
    )
}
