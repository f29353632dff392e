/*
 * Declares a client that returns Tasks for saving an account-linking token or a password request,
 * and that turns a returned Intent, possibly null, into a Status. Through HasApiKey it also
 * exposes an API key.
 */
package auth.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface CredentialsClient extends
        com.google.android.gms.common.api.HasApiKey<com.google.android.gms.auth.api.identity.zbi> {
    @NonNull
    Task<SaveAccountLinkingTokenResult> saveAccountLinkingToken(
            @NonNull SaveAccountLinkingTokenRequest saveAccountLinkingTokenRequest);

    @Deprecated
    @NonNull
    Task<SavePasswordResult> savePassword(@NonNull SavePasswordRequest savePasswordRequest);

    @NonNull
    Status getStatusFromIntent(@Nullable Intent intent);
}
