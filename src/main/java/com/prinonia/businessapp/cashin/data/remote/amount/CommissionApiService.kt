/*
 * Declares a suspending POST to operations/fee-amount that sends a CommissionRequest body and
 * returns a CommissionResponse.
 */
package com.prinonia.businessapp.cashin.data.remote.amount

import retrofit2.http.Body
import retrofit2.http.POST

interface CommissionApiService {

    @POST("operations/fee-amount")
    suspend fun getCommission(@Body request: CommissionRequest): CommissionResponse
}
