/*
 * Retrofit endpoint that POSTs a ReferralRequest body to operations/customer-referral and suspends
 * until the parsed ReferralResponse arrives.
 */
package com.prinonia.businessapp.referral.data.remote.customerreferral

import retrofit2.http.Body
import retrofit2.http.POST

interface ReferralApiService {

    @POST("operations/customer-referral")
    suspend fun referCustomer(
        @Body referralRequest: ReferralRequest
    ): ReferralResponse
}
