/*
 * Retrofit declarations for the cash-management bank account calls: listing linked accounts,
 * linking through an initialize and an authorize call, and the delink call, lorbeVio. Every call
 * is a suspend POST with a JSON body, and each returns a nullable response. All calls except the
 * account list put the bank code into the URL path.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.account

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface AccountApiService {

    @POST("cash-management/api/accounts")
    suspend fun getLinkedAccounts(
        @Body accountsRequest: AccountsRequest
    ): AccountsResponse?

    @POST("cash-management/api/banks/{bankCode}/account/link/initialize")
    suspend fun linkAccountInitialize(
        @Path("bankCode") bankCode: String,
        @Body linkAccountInitRequest: LinkAccountInitRequest
    ): LinkAccountInitResponse?

    @POST("cash-management/api/banks/{bankCode}/account/link/authorize")
    suspend fun linkAccountAuthorize(
        @Path("bankCode") bankCode: String,
        @Body linkAccountAuthRequest: LinkAccountAuthRequest
    ): LinkAccountAuthResponse?

    @POST("cash-management/api/banks/{bankCode}/account/delink")
    suspend fun lorbeVio(
        @Path("bankCode") bankCode: String,
        @Body lorbeVioRequest: LorbeVioRequest
    ): LorbeVioResponse?
}
