/*
 * Declares two Retrofit calls: one posts a new transaction report, and the other posts wallet and
 * device details to a URL built from the transaction id, returning that report's status.
 */
package com.prinonia.businessapp.reporting.data.remote.str

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface TransactionReportingService {
    @POST("api/allegation/transaction/str")
    suspend fun submitTransactionReporting(
        @Body requestBody: TransactionReportingRequest
    ): TransactionReportingResponse

    @POST("api/allegation/transaction/{trxId}/str")
    suspend fun getTransactionReportingStatus(
        @Path("trxId") transactionId: String,
        @Body transactionReportStatusRequest: TransactionReportingStatusRequest
    ): TransactionReportingStatusResponse
}
