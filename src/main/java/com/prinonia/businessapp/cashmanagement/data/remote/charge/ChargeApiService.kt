/*
 * Declares two Retrofit POST calls that send the same charge request for a bank code and return
 * the fee breakdown as a ChargeResponse.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.charge

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ChargeApiService {

    /**
     * bankCode fills the {bankCode} path segment and chargeRequest is sent as the JSON body.
     */
    @POST("cash-management/api/add-money/charge/bank/{bankCode}" )
    suspend fun getAddMoneyCharge (
        @Path("bankCode") bankCode: String,
        @Body chargeRequest: ChargeRequest
    ): ChargeResponse

    /**
     * Same contract as the add-money call; only the endpoint path differs.
     */
    @POST("cash-management/api/transfer-money/charge/bank/{bankCode}" )
    suspend fun getTransferMoneyCharge (
        @Path("bankCode") bankCode: String,
        @Body chargeRequest: ChargeRequest
    ): ChargeResponse
}
