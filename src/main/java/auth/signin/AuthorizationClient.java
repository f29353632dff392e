package auth.signin;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.tasks.Task;

/**
 * Requests authorization and reads its result back from an {@link Intent}.
 */
public interface AuthorizationClient extends com.google.android.gms.common.api.HasApiKey<com.google.android.gms.auth.api.identity.zbc> {
    /**
     * The outcome arrives through the returned Task, not synchronously.
     */
    @NonNull
    Task<AuthorizationResult> authorize(@NonNull AuthorizationRequest request);

    /**
     * The intent may be null, yet a result is never returned as null; failures surface as com.google.android.gms.common.api.ApiException.
     */
    @NonNull
    AuthorizationResult getAuthorizationResultFromIntent(@Nullable Intent data) throws com.google.android.gms.common.api.ApiException;
}
