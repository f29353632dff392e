/*
 * Retrofit endpoint that posts an AppStatusRequest to auth/status and returns an
 * AppStatusResponse.
 */
package com.prinonia.businessapp.network.status;

import appstatus.AppStatusRequest;
import appstatus.AppStatusResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StatusAPI {

    @POST("auth/status")
    Call<AppStatusResponse> getAppStatus(@Body AppStatusRequest appStatusRequest);
}
