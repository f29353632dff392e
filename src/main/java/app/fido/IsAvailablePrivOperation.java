package app.fido;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.fido.zzk;
import com.google.android.gms.internal.fido.zzn;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Remote call for FidoPrivilegedClient.isAvailable. It asks the privileged service and completes
 * the task with a boolean or an ApiException.
 */
public final class IsAvailablePrivOperation implements RemoteCall {
	public final FidoPrivilegedClient client;

	public IsAvailablePrivOperation(FidoPrivilegedClient client) {
		this.client = client;
	}

	/**
	 * Both arguments are cast without a check, so other types fail with ClassCastException. The
	 * task completes only through the callback.
	 */
	@Override
	public final void accept(Object service, Object taskCompletion) throws RemoteException {
		zzk fidoService = (zzk) service;
		// IsAvailableCallback keeps no reference to its client.
		IsAvailableCallback callback = new IsAvailableCallback(null, (TaskCompletionSource) taskCompletion);
		((zzn) fidoService.getService()).zzf(callback);
	}
}
