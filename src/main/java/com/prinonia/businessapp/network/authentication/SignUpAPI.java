/*
 * Retrofit endpoint that posts a PinPayload to registration/login and returns the same
 * AuthResponse type that login uses.
 */
package com.prinonia.businessapp.network.authentication;

import app.auth.dto.AuthResponse;
import app.auth.dto.PinPayload;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SignUpAPI {

    @POST("registration/login")
    Call<AuthResponse> signUp(@Body PinPayload pinRequest);
}
