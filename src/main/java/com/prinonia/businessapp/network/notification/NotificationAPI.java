package com.prinonia.businessapp.network.notification;

import com.prinonia.businessapp.core.data.remote.notification.FirebaseTokenUpdateRequest;
import com.prinonia.businessapp.core.data.remote.notification.FirebaseTokenUpdateResponse;
import com.prinonia.businessapp.inbox.data.remote.TransactionalNotificationRequest;
import com.prinonia.businessapp.inbox.data.remote.TransactionalNotificationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NotificationAPI {

    /**
     * The Java name and the path differ: updateFirebaseId posts to notification/updateDeviceID.
     */
    @POST("notification/updateDeviceID")
    Call<FirebaseTokenUpdateResponse> updateFirebaseId(@Body FirebaseTokenUpdateRequest updateDeviceIdRequest);

    /**
     * The method name get is generic; the endpoint is notification/history.
     */
    @POST("notification/history")
    Call<TransactionalNotificationResponse> get(@Body TransactionalNotificationRequest request);
}
