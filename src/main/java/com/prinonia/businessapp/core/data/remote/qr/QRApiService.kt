/*
 * Retrofit suspend call that POSTs a QRRequest to operations/qr-data and returns a QRResponse.
 */
package com.prinonia.businessapp.core.data.remote.qr

import retrofit2.http.Body
import retrofit2.http.POST

interface QRApiService {
    @POST("operations/qr-data")
    suspend fun getQRData(
        @Body request: QRRequest
    ): QRResponse
}
