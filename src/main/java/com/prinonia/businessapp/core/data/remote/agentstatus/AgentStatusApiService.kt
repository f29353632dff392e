/*
 * Declares a suspending POST that sends an AgentStatusRequest as the body and returns the parsed
 * AgentStatusResponse.
 */
package com.prinonia.businessapp.core.data.remote.agentstatus

import retrofit2.http.Body
import retrofit2.http.POST

interface AgentStatusApiService {
    @POST("operations/set-agent-status")
    suspend fun changeAgentStatus(@Body agentStatusRequest: AgentStatusRequest): AgentStatusResponse
}
