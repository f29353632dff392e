/*
 * Sends privileged request options for a legacy sign. accept casts its arguments to the connected
 * zzk client and a completion source, wraps the source in a SignLegacyPrivCallback and calls the
 * service's zze with the callback and the options. FidoPrivilegedClient.getSignLegacy submits this
 * operation, and its Task completes through this callback.
 */
package app.fido;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.internal.fido.zzk;
import com.google.android.gms.internal.fido.zzn;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;

public final class SignLegacyPrivOperation implements RemoteCall {
	public final FidoPrivilegedClient client;
	public final BrowserPublicKeyCredentialRequestOptions options;

	public SignLegacyPrivOperation(FidoPrivilegedClient client, BrowserPublicKeyCredentialRequestOptions options) {
		this.client = client;
		this.options = options;
	}

	@Override
	public final void accept(Object service, Object taskCompletion) throws RemoteException {
		FidoPrivilegedClient fidoFidoClient = this.client;
		BrowserPublicKeyCredentialRequestOptions requestOptions = this.options;

		zzk fidoService = (zzk)service;
		TaskCompletionSource<PendingIntent> source = (TaskCompletionSource)taskCompletion;

		SignLegacyPrivCallback callback = new SignLegacyPrivCallback(fidoFidoClient, source);
		((zzn)fidoService.getService()).zze(callback, requestOptions);
	}
}
