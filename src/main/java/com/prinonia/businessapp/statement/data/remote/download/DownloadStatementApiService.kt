/*
 * Declares the Retrofit calls for statement downloads; each suspend function POSTs its request
 * object as the JSON body and returns the parsed response, covering metadata, submitting a request
 * and listing past requests.
 */
package com.prinonia.businessapp.statement.data.remote.download

import retrofit2.http.Body
import retrofit2.http.POST

interface DownloadStatementApiService {

    /**
     * The paths have no leading slash, so they resolve against the Retrofit base URL.
     */
    @POST("api/statement-download/metadata")
    suspend fun getDownloadMetadata(
        @Body downloadMetadataRequest: DownloadMetadataRequest
    ): DownloadMetadataResponse

    @POST("api/statement-download/request")
    suspend fun submitDownloadRequest(
        @Body downloadStatementRequest: DownloadStatementRequest
    ): DownloadStatementResponse

    @POST("api/statement-download/request/history")
    suspend fun getDownloadHistory(
        @Body downloadHistoryRequest: DownloadHistoryRequest
    ): DownloadHistoryResponse
}
