package com.prinonia.businessapp.remittance.data.remote.validation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response from the customer verification API.
 */
@JsonClass(generateAdapter = true)
data class CustomerValidationResponse(
  @Json(name = "transactionReferenceId") val transactionReferenceId: String,
   @Json(name = "remittanceSessionId") val remittanceSessionId: String,
)
