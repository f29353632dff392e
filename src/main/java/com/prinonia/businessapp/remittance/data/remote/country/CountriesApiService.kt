/*
 * Retrofit endpoint that posts a CountriesRequest body and suspends until the reply is decoded
 * into a CountriesResponse.
 */
package com.prinonia.businessapp.remittance.data.remote.country

import retrofit2.http.Body
import retrofit2.http.POST

interface CountriesApiService {
    @POST("api/remittance/countries")
    suspend fun getCountries(@Body countriesRequest: CountriesRequest): CountriesResponse

}
