package com.prinonia.businessapp.home.data.remote.qrcode

import retrofit2.http.Body
import retrofit2.http.POST

/** Retrofit API for the QR code. */
interface QrCodeApiService {

    /**
     * Posts the device identifiers and returns the QR code URL along with its update time.
     */
    @POST("operations/qr-code")
    suspend fun qrCode(
        @Body qrCodeRequest: QrCodeRequest
    ): QrCodeResponse
}
