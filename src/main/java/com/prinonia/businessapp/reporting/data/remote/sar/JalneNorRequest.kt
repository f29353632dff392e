/*
 * Request body for a remote reporting call: six required strings and seven optional fields that
 * default to null, serialized by Moshi under the @Json key names, with the wallet property sent
 * under the key msisdn.
 */
package com.prinonia.businessapp.reporting.data.remote.sar

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Parameter order matters because JalneNorRequestJsonAdapter looks up the default-argument
 * constructor by this exact type sequence, so adding, removing or reordering fields must be
 * mirrored there.
 */
@StabilityInferred(parameters = 1)
@JsonClass(generateAdapter = true)
data class JalneNorRequest(
    @Json(name = "msisdn")
    val wallet: String,

    @Json(name = "fingerPrintId")
    val fingerPrintId: String,

    @Json(name = "simSerial")
    val simSerial: String,

    @Json(name = "accountNumber")
    val accountNumber: String,

    @Json(name = "transactionDate")
    val transactionDate: String,

    @Json(name = "allegationType")
    val allegationType: String,

    @Json(name = "featureId")
    val featureId: Int? = null,

    @Json(name = "amount")
    val amount: Int? = null,

    @Json(name = "dateOfBirth")
    val dateOfBirth: String? = null,

    @Json(name = "accountHolderAddress")
    val accountHolderAddress: String? = null,

    @Json(name = "personalIdType")
    val personalIdType: Int? = null,

    @Json(name = "personalId")
    val personalId: String? = null,

    @Json(name = "reason")
    val reason: String? = null,
)
