/*
 * Retrofit endpoints for QR codes with two separate request and response pairs: getQRData posts a
 * QRRequest to operations/qr-data, and verify posts a QrCodeRequest to operations/qr-code. The
 * similarly named types come from different packages, so one cannot be passed where the other is
 * expected.
 */
package com.prinonia.businessapp.network.qrcode;

import com.prinonia.businessapp.core.data.remote.qr.QRRequest;
import com.prinonia.businessapp.core.data.remote.qr.QRResponse;
import com.prinonia.businessapp.home.data.remote.qrcode.QrCodeRequest;
import com.prinonia.businessapp.home.data.remote.qrcode.QrCodeResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface QRCodeAPI {

    @POST("operations/qr-data")
    Call<QRResponse> getQRData(@Body QRRequest qrDataRequest);

    @POST("operations/qr-code")
    Call<QrCodeResponse> verify(@Body QrCodeRequest qrCodeVerifyRequest);
}
