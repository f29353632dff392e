/*
 * Sends privileged request options to the service. accept casts its arguments to the connected zzk
 * client and a PendingIntent completion source, wraps the source in a SignIntentPrivCallback and
 * calls the service's zze with the callback and the options. FidoPrivilegedClient.getSignIntent
 * submits this operation, so its Task completes from that callback.
 */
package app.fido;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.internal.fido.zzk;
import com.google.android.gms.internal.fido.zzn;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;

public final class RegisterIntentPrivOperation implements RemoteCall {
	public final FidoPrivilegedClient client;
	public final BrowserPublicKeyCredentialRequestOptions options;

	public RegisterIntentPrivOperation(FidoPrivilegedClient client, BrowserPublicKeyCredentialRequestOptions options) {
		this.client = client;
		this.options = options;
	}

	@Override
	public final void accept(Object service, Object taskCompletion) throws RemoteException {
		FidoPrivilegedClient fidoFidoClient = this.client;
		BrowserPublicKeyCredentialRequestOptions requestOptions = this.options;

		zzk fidoService = (zzk)service;
		TaskCompletionSource<PendingIntent> source = (TaskCompletionSource)taskCompletion;

		SignIntentPrivCallback callback = new SignIntentPrivCallback(fidoFidoClient, source);
		((zzn)fidoService.getService()).zze(callback, requestOptions);
	}
}
