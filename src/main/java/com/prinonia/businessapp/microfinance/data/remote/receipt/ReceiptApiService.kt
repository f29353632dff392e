/*
 * Retrofit endpoint that posts a ReceiptsRequest as the body and suspends until the
 * ReceiptsResponse is decoded.
 */
package com.prinonia.businessapp.microfinance.data.remote.receipt

import retrofit2.http.Body
import retrofit2.http.POST

interface ReceiptApiService {
    @POST("api/microfinance/receipts")
    suspend fun getReceipts(@Body request: ReceiptsRequest): ReceiptsResponse
}
