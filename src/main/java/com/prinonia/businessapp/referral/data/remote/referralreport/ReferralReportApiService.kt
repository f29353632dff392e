/*
 * Retrofit endpoint that POSTs a ReferralReportRequest as the JSON body and suspends until the
 * ReferralReportResponse is decoded.
 */
package com.prinonia.businessapp.referral.data.remote.referralreport

import retrofit2.http.Body
import retrofit2.http.POST

interface ReferralReportApiService {

    @POST("operations/customer-referral-status")
    suspend fun referralReport(@Body referralReportRequest: ReferralReportRequest): ReferralReportResponse
}
