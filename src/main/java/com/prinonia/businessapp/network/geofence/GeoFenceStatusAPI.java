package com.prinonia.businessapp.network.geofence;

import geofence.GeoFenceStatusRequest;
import geofence.GeoFenceStatusResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GeoFenceStatusAPI {

    /**
     * The body goes through the Retrofit converter. The response arrives only when the Call runs.
     */
    @POST("operations/agent-geo-fence-status")
    Call<GeoFenceStatusResponse> getStatus(@Body GeoFenceStatusRequest geoFenceStatusRequest);
}
