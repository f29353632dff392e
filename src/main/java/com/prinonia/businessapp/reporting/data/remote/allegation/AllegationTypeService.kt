/*
 * Retrofit endpoint that POSTs the request body to api/allegation/{report_type}/type and suspends
 * until the parsed AllegationTypeResponse arrives.
 */
package com.prinonia.businessapp.reporting.data.remote.allegation

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface AllegationTypeService {
    @POST("api/allegation/{report_type}/type")
    suspend fun getAllegationTypes(
        @Path("report_type") reportType: String,
        @Body requestBody: AllegationTypeRequest,
    ): AllegationTypeResponse
}
