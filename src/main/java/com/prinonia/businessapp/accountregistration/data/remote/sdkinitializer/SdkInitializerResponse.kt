/*
 * Holds the single token string returned by the SDK initializer endpoint; the "token" key must be
 * present and non-null for decoding to succeed.
 */
package com.prinonia.businessapp.accountregistration.data.remote.sdkinitializer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SdkInitializerResponse(
    @Json(name = "token")
    val token: String
)
