package app.fido;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.internal.fido.zzj;
import com.google.android.gms.tasks.Task;

import java.util.List;

import androidx.annotation.NonNull;
import app.api.Api;
import app.api.ApiClient;
import app.api.internal.ExceptionMapper;
import app.features.FidoFeatures;
import app.webauthn.AttestationData;
import app.webauthn.AuthenticationData;
import app.webauthn.FidoCredentialDetails;

/**
 * Follows the same pattern as FidoClient, but against the privileged FIDO2 API and with its own
 * static key.
 */
public class FidoPrivilegedClient extends ApiClient<Api.Options.NoOptions> {
	private static final Api.ClientKey clientKey = new Api.ClientKey();
	private static final Api api = new Api("Fido.FIDO2_PRIVILEGED_API", new zzj(), clientKey);

	@Deprecated
	public FidoPrivilegedClient(@NonNull Activity activity) {
		super(activity, api, Api.Options.NO_OPTIONS, new ExceptionMapper());
	}

	@NonNull public Task<List<FidoCredentialDetails>> listCredentials(@NonNull String relyingPartyId) {
		// relyingPartyId is passed to the service unchecked.
		return super.doRead(com.google.android.gms.common.api.internal.k_2.builder().c(new ListCredentialsOperation(this, relyingPartyId)).f(5430).a());
	}

	@Deprecated @NonNull public Task<PendingIntentHolder> getRegisterLegacy(@NonNull AttestationData attestationData) {
		return doRead(com.google.android.gms.common.api.internal.k_2.builder().f(5414).c(new RegisterHolderPrivOperation(this, attestationData)).a());
	}

	@NonNull public Task<PendingIntent> getRegisterIntent(@NonNull AttestationData attestationData) {
		// Runs RegisterLegacyPrivOperation, whose callback completes the task with a plain
		// PendingIntent.
		return doRead(com.google.android.gms.common.api.internal.k_2.builder().c(new RegisterLegacyPrivOperation(this, attestationData)).f(5412).a());
	}

	@Deprecated @NonNull public Task<PendingIntentHolder> getSignLegacy(@NonNull AuthenticationData authenticationData) {
		// Both sign variants reach the same service method and differ only in the callback that
		// completes the task.
		return doRead(com.google.android.gms.common.api.internal.k_2.builder().f(5415).c(new SignLegacyPrivOperation(this, authenticationData)).a());
	}

	@NonNull public Task<PendingIntent> getSignIntent(@NonNull AuthenticationData authenticationData) {
		// Runs RegisterIntentPrivOperation, which sends the authentication data with a
		// SignIntentPrivCallback.
		return doRead(com.google.android.gms.common.api.internal.k_2.builder().c(new RegisterIntentPrivOperation(this, authenticationData)).f(5413).a());
	}

	@NonNull public Task<Boolean> isAvailable() {
		// Like FidoClient.isAvailable, this also passes FidoFeatures.FIDO_FEATURES.
		return doRead(com.google.android.gms.common.api.internal.k_2.builder().c(new IsAvailablePrivOperation(this)).e(FidoFeatures.FIDO_FEATURES).f(5416).a());
	}

	@Deprecated public FidoPrivilegedClient(@NonNull Context context) {
		super(context, api, Api.Options.NO_OPTIONS, new ExceptionMapper());
	}
}
