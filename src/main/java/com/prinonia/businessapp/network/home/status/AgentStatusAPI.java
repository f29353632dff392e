/*
 * Retrofit endpoint that sets the agent's status by posting an AgentStatusRequest to
 * operations/set-agent-status, answered with an AgentStatusResponse.
 */
package com.prinonia.businessapp.network.home.status;

import com.prinonia.businessapp.core.data.remote.agentstatus.AgentStatusRequest;
import com.prinonia.businessapp.core.data.remote.agentstatus.AgentStatusResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AgentStatusAPI {

    @POST("operations/set-agent-status")
    Call<AgentStatusResponse> setAgentStatus(@Body AgentStatusRequest request);
}
