/*
 * Runs the availability query once the connection is ready. accept receives the connected zzp
 * client and the Task's completion source, wraps the source in an IsAvailableCallback and passes
 * it to the service's zze, whose reply completes the Task.
 */
package app.fido;

import android.os.RemoteException;

import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.fido.zzs;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.internal.RemoteCall;

public final class IsAvailableOperation implements RemoteCall {
	public final FidoClient client;

	public IsAvailableOperation(FidoClient client) {
		this.client = client;
	}

	@Override
	public final void accept(Object client, Object sourceObj) throws RemoteException {
		FidoClient fidoClient = this.client;
		zzp service = (zzp)client;
		TaskCompletionSource source = (TaskCompletionSource)sourceObj;
		IsAvailableCallback callback = new IsAvailableCallback(fidoClient, source);
		((zzs)service.getService()).zze(callback);
	}
}
