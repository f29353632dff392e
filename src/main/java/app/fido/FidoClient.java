package app.fido;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.internal.fido.zzo;
import com.google.android.gms.tasks.Task;

import androidx.annotation.NonNull;
import app.api.Api;
import app.api.ApiClient;
import app.api.internal.ExceptionMapper;
import app.features.FidoFeatures;
import app.webauthn.PublicKeyCredentialCreationOptions;
import app.webauthn.PublicKeyCredentialRequestOptions;

/**
 * Client for the FIDO2 API. Each method builds one remote call and runs it through doRead,
 * returning its Task.
 */
public class FidoClient extends ApiClient<Api.Options.NoOptions> {
	private static final Api.ClientKey clientKey = new Api.ClientKey();
	/**
	 * The key and Api are static, so every instance shares one API identity.
	 */
	private static final Api api = new Api("Fido.FIDO2_API", new zzo(), clientKey);

	/**
	 * Both constructors pass the same api, options and exception mapper and differ only in the
	 * Activity or Context they take.
	 */
	@Deprecated public FidoClient(@NonNull Activity activity) {
		super(activity, api, Api.Options.NO_OPTIONS, new ExceptionMapper());
	}

	/**
	 * The legacy variants return a PendingIntentHolder instead of a raw PendingIntent. Register
	 * legacy and register intent send the same creation options to the same service method.
	 */
	@Deprecated @NonNull public Task<PendingIntentHolder> registerLegacy(@NonNull PublicKeyCredentialCreationOptions options) {
		return doRead(com.google.android.gms.common.api.internal.k_2.builder().f(5409).c(new RegisterLegacyOperation(this, options)).a());
	}

	@NonNull public Task<PendingIntent> getRegisterIntent(@NonNull PublicKeyCredentialCreationOptions options) {
		return doRead(com.google.android.gms.common.api.internal.k_2.builder().c(new RegisterIntentOperation(this, options)).f(5407).a());
	}

	@Deprecated @NonNull public Task<PendingIntentHolder> signLegacy(@NonNull PublicKeyCredentialRequestOptions options) {
		return doRead(com.google.android.gms.common.api.internal.k_2.builder().f(5410).c(new SignLegacyOperation(this, options)).a());
	}

	@NonNull public Task<PendingIntent> getSignIntent(@NonNull PublicKeyCredentialRequestOptions options) {
		return doRead(com.google.android.gms.common.api.internal.k_2.builder().c(new SignIntentOperation(this, options)).f(5408).a());
	}

	@NonNull public Task<Boolean> isAvailable() {
		// Unlike the other calls, this one also passes FidoFeatures.FIDO_FEATURES.
		return doRead(com.google.android.gms.common.api.internal.k_2.builder().c(new IsAvailableOperation(this)).e(FidoFeatures.FIDO_FEATURES).f(5411).a());
	}

	@Deprecated public FidoClient(@NonNull Context context) {
		super(context, api, Api.Options.NO_OPTIONS, new ExceptionMapper());
	}
}
