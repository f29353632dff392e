/*
 * Retrofit endpoint that posts a TokenHolder to operations/user-details and returns the user
 * details as User2.
 */
package com.prinonia.businessapp.network.userInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import user.TokenHolder;
import user.User2;

public interface UserInfoAPI {

    @POST("operations/user-details")
    Call<User2> getUserInformation(@Body TokenHolder tokenHolder);
}
