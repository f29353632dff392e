/*
 * Declares the Retrofit calls for listing trade letters and for changing one letter's state, both
 * as suspend POST requests with nullable responses.
 */
package com.prinonia.businessapp.inbox.data.remote.tradeletter

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal interface TradeLetterApiService{
    /**
     * Paging goes in the request body rather than query parameters.
     */
    @POST("api/trade-letter/list")
    suspend fun getTradeLetters(
        @Body tradeLettersRequest: TradeLettersRequest
    ): TradeLettersResponse?

    @POST("api/trade-letter/{id}")
    suspend fun updateTradeLetterState(
        @Path("id") id: String,
        @Body tradeLetterUpdateRequest: TradeLetterUpdateRequest
    ): UpdateTradeLetterResponse?
}
