/*
 * Retrofit endpoints for notifications: updateFirebaseId posts an UpdateDeviceIdRequest to
 * notification/updateDeviceID, and get posts a NotificationHistoryRequest to notification/history.
 */
package com.prinonia.businessapp.network.notification;

import notifications.NotificationHistoryRequest;
import notifications.NotificationHistoryResponse;
import notifications.UpdateDeviceIdRequest;
import notifications.UpdateDeviceIdResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NotificationAPI {

    @POST("notification/updateDeviceID")
    Call<UpdateDeviceIdResponse> updateFirebaseId(@Body UpdateDeviceIdRequest updateDeviceIdRequest);

    @POST("notification/history")
    Call<NotificationHistoryResponse> get(@Body NotificationHistoryRequest request);
}
