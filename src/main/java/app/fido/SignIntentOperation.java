/*
 * Starts a FIDO2 sign request that yields a PendingIntent. accept casts its arguments to the
 * connected zzp client and the Task's completion source, wraps the source in a SignIntentCallback
 * and passes it, with the request options, to the service's zzd. The callback sets either the bare
 * PendingIntent or an ApiException, depending on the returned status.
 */
package app.fido;

import android.os.RemoteException;

import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.fido.zzs;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;

public final class SignIntentOperation implements RemoteCall {
	public final FidoClient client;
	public final PublicKeyCredentialRequestOptions request;

	public SignIntentOperation(FidoClient client, PublicKeyCredentialRequestOptions request) {
		this.client = client;
		this.request = request;
	}

	@Override
	public final void accept(Object client, Object sourceObj) throws RemoteException {
		FidoClient fidoClient = this.client;
		PublicKeyCredentialRequestOptions requestOptions = this.request;
		zzp service = (zzp)client;
		TaskCompletionSource source = (TaskCompletionSource)sourceObj;
		SignIntentCallback callback = new SignIntentCallback(fidoClient, source);
		((zzs)service.getService()).zzd(callback, requestOptions);
	}
}
