/*
 * Retrofit endpoints for registration OTPs: request posts a PhoneOperatorInfo to ask for a code,
 * and verify posts the entered OtpInfo and returns a SecureSessionInfo.
 */
package com.prinonia.businessapp.network.otp;

import auth.payload.OtpInfo;
import auth.payload.PhoneOperatorInfo;
import auth.payload.SecureSessionInfo;
import auth.payload.UpdateInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OtpAPI {

    @POST("registration/getOtp")
    Call<UpdateInfo> request(@Body PhoneOperatorInfo phoneOperatorInfo);

    @POST("registration/validateOtp")
    Call<SecureSessionInfo> verify(@Body OtpInfo otpInfo);
}
