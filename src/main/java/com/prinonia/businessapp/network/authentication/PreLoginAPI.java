/*
 * Retrofit endpoint that posts a SimpleResponse body to auth/prelogin and returns a Call for an
 * InitResponse.
 */
package com.prinonia.businessapp.network.authentication;

import app.model3.InitResponse;
import app.model3.SimpleResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PreLoginAPI {

    @POST("auth/prelogin")
    Call<InitResponse> preLogin(@Body SimpleResponse initRequest);
}
