/*
 * Retrofit endpoints for business-to-business operations: a request step, a business-wallet lookup
 * by ID token, the transfer itself and an acknowledgement. Each method returns an unexecuted Call,
 * which the caller must execute or enqueue.
 */
package com.prinonia.businessapp.network.b2b;

import com.prinonia.businessapp.core.data.remote.b2backnowledge.B2bAcknowledgeResponse;

import com.prinonia.businessapp.network.b2b.acknowledgement.B2BAcknowledgementRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import app.model4.AccountInfo;
import app.model4.BalanceResponse2;
import app.model4.IdTokenRequest;
import app.model4.PinRequest;
import app.model4.UpdateRecord;
import app.model4.ValidationRequest;

public interface B2bAPI {

    @POST("operations/b2b-request")
    Call<UpdateRecord> garteNex(@Body PinRequest pinRequest);

    @POST("operations/business-wallet")
    Call<AccountInfo> findBusinessWallet(@Body IdTokenRequest idTokenRequest);

    @POST("transaction/b2b-transfer")
    Call<BalanceResponse2> zenneBex(@Body ValidationRequest validationRequest);

    /**
     * The body is a B2BAcknowledgementRequest, whose fields carry transaction details, a comment
     * and a rating.
     */
    @POST("operations/b2b-acknowledgement")
    Call<B2bAcknowledgeResponse> b2bAcknowledgement(@Body B2BAcknowledgementRequest acknowledgementRequest);
}
