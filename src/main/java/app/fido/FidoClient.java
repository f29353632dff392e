/*
 * Exposes the FIDO2 registration, sign and availability calls as Tasks. Each public method wraps a
 * RemoteCall operation in a TaskApiCall tagged with its own method key and submits it with doRead.
 * When the connection runs the call, the operation invokes the remote service with a callback that
 * completes the returned Task. The legacy methods yield a PendingIntentHolder and the others a
 * PendingIntent; ApiExceptionMapper, set in each constructor, turns failures into ApiException.
 */
package app.fido;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.internal.fido.zzo;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

import androidx.annotation.NonNull;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import app.features.FidoFeatures;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;

public class FidoClient extends GoogleApi<Api.ApiOptions.NoOptions> {
	private static final Api.ClientKey clientKey = new Api.ClientKey();
	/**
	 * Built once and shared by all instances, so every FidoClient connects through the same client
	 * key.
	 */
	private static final Api api = new Api("Fido.FIDO2_API", new zzo(), clientKey);

	@Deprecated public FidoClient(@NonNull Activity activity) {
		super(activity, api, Api.ApiOptions.NO_OPTIONS, new ApiExceptionMapper());
	}

	@Deprecated @NonNull public Task<PendingIntentHolder> registerLegacy(@NonNull PublicKeyCredentialCreationOptions options) {
		return doRead(TaskApiCall.builder().setMethodKey(5409).run(new RegisterLegacyOperation(this, options)).build());
	}

	@NonNull public Task<PendingIntent> getRegisterIntent(@NonNull PublicKeyCredentialCreationOptions options) {
		return doRead(TaskApiCall.builder().run(new RegisterIntentOperation(this, options)).setMethodKey(5407).build());
	}

	@Deprecated @NonNull public Task<PendingIntentHolder> signLegacy(@NonNull PublicKeyCredentialRequestOptions options) {
		return doRead(TaskApiCall.builder().setMethodKey(5410).run(new SignLegacyOperation(this, options)).build());
	}

	@NonNull public Task<PendingIntent> getSignIntent(@NonNull PublicKeyCredentialRequestOptions options) {
		return doRead(TaskApiCall.builder().run(new SignIntentOperation(this, options)).setMethodKey(5408).build());
	}

	@NonNull public Task<Boolean> isAvailable() {
		// Unlike the other calls, this one also declares FIDO_FEATURES as the features the call
		// requires.
		return doRead(TaskApiCall.builder().run(new IsAvailableOperation(this)).setFeatures(FidoFeatures.FIDO_FEATURES).setMethodKey(5411).build());
	}

	@Deprecated public FidoClient(@NonNull Context context) {
		super(context, api, Api.ApiOptions.NO_OPTIONS, new ApiExceptionMapper());
	}
}
