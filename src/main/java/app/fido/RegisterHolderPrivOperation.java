package app.fido;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;
import com.google.android.gms.internal.fido.zzk;
import com.google.android.gms.internal.fido.zzn;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Backs FidoPrivilegedClient.getRegisterLegacy. It sends the attestation data with a callback
 * that wraps the returned intent for the legacy holder task.
 */
public final class RegisterHolderPrivOperation implements RemoteCall {
	public final FidoPrivilegedClient client;
	public final BrowserPublicKeyCredentialCreationOptions options;

	public RegisterHolderPrivOperation(FidoPrivilegedClient client, BrowserPublicKeyCredentialCreationOptions options) {
		this.client = client;
		this.options = options;
	}

	/**
	 * Both arguments are cast without a check; the task completes only when the service replies
	 * through the callback.
	 */
	@Override
	public final void accept(Object service, Object taskCompletion) throws RemoteException {
		zzk fidoService = (zzk) service;
		// The legacy sign callback is used for this register call too, so the reply intent is
		// wrapped the same way as for legacy sign.
		SignLegacyPrivCallback callback = new SignLegacyPrivCallback(this.client, (TaskCompletionSource) taskCompletion);
		((zzn) fidoService.getService()).zzd(callback, this.options);
	}
}
