/*
 * Starts a FIDO2 registration that yields a PendingIntent. accept casts its arguments to the
 * connected zzp client and the Task's completion source, wraps the source in a
 * RegisterIntentCallback and passes it, with the creation options, to the service's zzc. The
 * callback then sets the Task's result, or an ApiException, from the returned status.
 */
package app.fido;

import android.os.RemoteException;

import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.fido.zzs;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;

public final class RegisterIntentOperation implements RemoteCall {
	public final FidoClient client;
	public final PublicKeyCredentialCreationOptions request;

	public RegisterIntentOperation(FidoClient client, PublicKeyCredentialCreationOptions request) {
		this.client = client;
		this.request = request;
	}

	@Override
	public final void accept(Object client, Object sourceObj) throws RemoteException {
		FidoClient fidoClient = this.client;
		PublicKeyCredentialCreationOptions creationOptions = this.request;
		zzp service = (zzp)client;
		TaskCompletionSource source = (TaskCompletionSource)sourceObj;
		RegisterIntentCallback callback = new RegisterIntentCallback(fidoClient, source);
		((zzs)service.getService()).zzc(callback, creationOptions);
	}
}
