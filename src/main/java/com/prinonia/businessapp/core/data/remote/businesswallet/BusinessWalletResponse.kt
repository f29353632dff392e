package com.prinonia.businessapp.core.data.remote.businesswallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response returned by POST operations/business-wallet.
 *
 * The [businessWallet] field is required; [name] and [accountImageUrl] are optional.
 */
@JsonClass(generateAdapter = true)
data class BusinessWalletResponse(
    @Json(name = "businessWallet") val businessWallet: String,
    @Json(name = "name") val name: String? = null,
    @Json(name = "accountImageUrl") val accountImageUrl: String? = null
)
