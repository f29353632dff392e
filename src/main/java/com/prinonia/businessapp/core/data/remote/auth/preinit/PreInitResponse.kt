/*
 * Holds the pre-init reply: a pin nonce, an RSA public key and an AES key as strings, plus
 * updateTime, which is passed up to BaseResponse.
 */
package com.prinonia.businessapp.core.data.remote.auth.preinit

import com.prinonia.businessapp.core.data.remote.BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreInitResponse(
    override val updateTime: String,

    @param:Json(name = "pinNonce")
    val pinNonce: String,

    @param:Json(name = "rsaPublicKey")
    val rsaPublicKey: String,

    @param:Json(name = "aesKey")
    val aesKey: String
) : BaseResponse(updateTime)
