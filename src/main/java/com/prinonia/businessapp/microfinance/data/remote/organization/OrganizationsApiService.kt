/*
 * Declares the suspending Retrofit POST that sends an OrganizationsRequest as the body and returns
 * the partner list.
 */
package com.prinonia.businessapp.microfinance.data.remote.organization

import retrofit2.http.Body
import retrofit2.http.POST

interface OrganizationsApiService {

    @POST("api/microfinance/partners")
    suspend fun getOrganizations(@Body organizationsRequest: OrganizationsRequest): OrganizationsResponse
}
