package com.prinonia.businessapp.network.qrcode;

import app.di.provider.QrCodeVerifyRequest;
import app.di.provider.QrCodeVerifyResponse;
import app.di.provider.QrDataRequest;
import app.di.provider.QrDataResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface QRCodeAPI {

    /**
     * Two distinct paths, qr-data and qr-code, each with its own request and response type.
     */
    @POST("operations/qr-data")
    Call<QrDataResponse> getQRData(@Body QrDataRequest qrDataRequest);

    @POST("operations/qr-code")
    Call<QrCodeVerifyResponse> verify(@Body QrCodeVerifyRequest qrCodeVerifyRequest);
}
