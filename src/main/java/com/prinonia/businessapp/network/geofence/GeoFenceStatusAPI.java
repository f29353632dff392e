/*
 * Retrofit endpoint that posts a GeofenceRequest to operations/agent-geo-fence-status and returns
 * the result as a GeofenceResponse.
 */
package com.prinonia.businessapp.network.geofence;

import com.prinonia.businessapp.core.data.remote.geofence.GeofenceRequest;
import com.prinonia.businessapp.core.data.remote.geofence.GeofenceResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GeoFenceStatusAPI {

    @POST("operations/agent-geo-fence-status")
    Call<GeofenceResponse> getStatus(@Body GeofenceRequest geoFenceStatusRequest);
}
