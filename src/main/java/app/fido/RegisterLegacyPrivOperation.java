/*
 * Sends privileged creation options to the service. accept casts its arguments to the connected
 * zzk client and a PendingIntent completion source, wraps the source in a
 * RegisterIntentPrivCallback and calls the service's zzd with the callback and the options.
 * FidoPrivilegedClient.getRegisterIntent submits this operation, so the Task it returns completes
 * from this callback.
 */
package app.fido;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.internal.fido.zzk;
import com.google.android.gms.internal.fido.zzn;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;

public final class RegisterLegacyPrivOperation implements RemoteCall {
	public final FidoPrivilegedClient client;
	public final BrowserPublicKeyCredentialCreationOptions options;

	public RegisterLegacyPrivOperation(FidoPrivilegedClient client, BrowserPublicKeyCredentialCreationOptions options) {
		this.client = client;
		this.options = options;
	}

	@Override
	public final void accept(Object service, Object taskCompletion) throws RemoteException {
		FidoPrivilegedClient fidoFidoClient = this.client;
		BrowserPublicKeyCredentialCreationOptions requestOptions = this.options;

		zzk fidoService = (zzk)service;
		TaskCompletionSource<PendingIntent> source = (TaskCompletionSource<PendingIntent>)taskCompletion;

		RegisterIntentPrivCallback callback = new RegisterIntentPrivCallback(fidoFidoClient, source);
		((zzn)fidoService.getService()).zzd(callback, requestOptions);
	}
}
