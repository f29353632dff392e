/*
 * Retrofit endpoints for logging in with a PinPayload and logging out with a PinRequest, each sent
 * as a POST body.
 */
package com.prinonia.businessapp.network.authentication;

import app.auth.dto.AuthResponse;
import app.auth.dto.ConfigResponse;
import app.auth.dto.PinPayload;
import app.model4.PinRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginAPI {

    /**
     * An interface field, so it is implicitly public static final and can be referenced outside
     * the annotation.
     */
    String LOGIN_PATH = "auth/login";

    @POST(LOGIN_PATH)
    Call<AuthResponse> login(@Body PinPayload pinPayload);

    @POST("auth/logout")
    Call<ConfigResponse> logout(@Body PinRequest pinRequest);
}
