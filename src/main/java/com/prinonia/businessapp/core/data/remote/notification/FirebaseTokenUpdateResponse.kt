/*
 * Models a JSON object of four required strings, statusCode and three description variants, each
 * read under a key equal to its property name.
 */
package com.prinonia.businessapp.core.data.remote.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FirebaseTokenUpdateResponse(
    @Json(name = "statusCode")
    val statusCode : String,
    @Json(name = "statusDesc")
    val statusDesc : String,
    @Json(name = "statusDescBn")
    val statusDescBn : String,
    @Json(name = "statusDescEn")
    val statusDescEn : String
)
