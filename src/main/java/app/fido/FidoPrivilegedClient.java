/*
 * Exposes the privileged FIDO2 calls, which take browser-style options, plus a credential listing
 * by relying party id, all as Tasks. Each method passes a RemoteCall operation to doRead inside a
 * TaskApiCall with its own method key. The operation calls the remote service with a callback that
 * completes the returned Task, and ApiExceptionMapper turns failure statuses into ApiException.
 * The Api instance and its client key are static, so all instances share them.
 */
package app.fido;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.internal.fido.zzj;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

import java.util.List;

import androidx.annotation.NonNull;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import app.features.FidoFeatures;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.FidoCredentialDetails;

public class FidoPrivilegedClient extends GoogleApi<Api.ApiOptions.NoOptions> {
	private static final Api.ClientKey clientKey = new Api.ClientKey();
	private static final Api api = new Api("Fido.FIDO2_PRIVILEGED_API", new zzj(), clientKey);

	@Deprecated
	public FidoPrivilegedClient(@NonNull Activity activity) {
		super(activity, api, Api.ApiOptions.NO_OPTIONS, new ApiExceptionMapper());
	}

	@NonNull public Task<List<FidoCredentialDetails>> listCredentials(@NonNull String relyingPartyId) {
		// Resolves with the credentials the service lists for the given relying party id,
		// delivered through ListCredentialsCallback.
		return super.doRead(TaskApiCall.builder().run(new ListCredentialsOperation(this, relyingPartyId)).setMethodKey(5430).build());
	}

	@Deprecated @NonNull public Task<PendingIntentHolder> getRegisterLegacy(@NonNull BrowserPublicKeyCredentialCreationOptions attestationData) {
		return doRead(TaskApiCall.builder().setMethodKey(5414).run(new RegisterHolderPrivOperation(this, attestationData)).build());
	}

	@NonNull public Task<PendingIntent> getRegisterIntent(@NonNull BrowserPublicKeyCredentialCreationOptions attestationData) {
		// The operation used here is RegisterLegacyPrivOperation, which completes the task through
		// RegisterIntentPrivCallback.
		return doRead(TaskApiCall.builder().run(new RegisterLegacyPrivOperation(this, attestationData)).setMethodKey(5412).build());
	}

	@Deprecated @NonNull public Task<PendingIntentHolder> getSignLegacy(@NonNull BrowserPublicKeyCredentialRequestOptions authenticationData) {
		return doRead(TaskApiCall.builder().setMethodKey(5415).run(new SignLegacyPrivOperation(this, authenticationData)).build());
	}

	@NonNull public Task<PendingIntent> getSignIntent(@NonNull BrowserPublicKeyCredentialRequestOptions authenticationData) {
		// The operation used here is RegisterIntentPrivOperation, whose callback is
		// SignIntentPrivCallback.
		return doRead(TaskApiCall.builder().run(new RegisterIntentPrivOperation(this, authenticationData)).setMethodKey(5413).build());
	}

	@NonNull public Task<Boolean> isAvailable() {
		// Also declares FIDO_FEATURES as features the call requires.
		return doRead(TaskApiCall.builder().run(new IsAvailablePrivOperation(this)).setFeatures(FidoFeatures.FIDO_FEATURES).setMethodKey(5416).build());
	}

	@Deprecated public FidoPrivilegedClient(@NonNull Context context) {
		super(context, api, Api.ApiOptions.NO_OPTIONS, new ApiExceptionMapper());
	}
}
