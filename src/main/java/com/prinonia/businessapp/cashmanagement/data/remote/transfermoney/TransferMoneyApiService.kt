/*
 * Declares the Retrofit endpoint that posts a TransferRequest for one bank and returns the parsed
 * TransferResponse.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.transfermoney

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface TransferMoneyApiService {

    /**
     * The bankCode value fills the {bankCode} path segment, and the body is returned only for a
     * successful HTTP status.
     */
    @POST("cash-management/api/transfer-money/authorize/bank/{bankCode}")
    suspend fun transfer(
        @Path("bankCode") bankCode: String,
        @Body transferRequest: TransferRequest
    ):TransferResponse
}
