/*
 * Declares a Retrofit interface with two suspend calls. Both POST a device-identity body to the
 * same partners path and decode the reply as a PartnersResponse; the second also sends the country
 * code as a query parameter.
 */
package com.prinonia.businessapp.remittance.data.remote.partner

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface PartnersApiService {
    @POST("api/remittance/partners")
    suspend fun getPartners(@Body partnersRequest: PartnersRequest): com.prinonia.businessapp.remittance.data.remote.partner.PartnersResponse

    @POST("api/remittance/partners")
    suspend fun getCountryWisePartners(
        @Query("country") countryCode: String,
        @Body partnersRequest: PartnersRequest
    ): com.prinonia.businessapp.remittance.data.remote.partner.PartnersResponse
}
