/*
 * Completes an availability Task from the service reply: zzb sets the boolean result, and zzc
 * fails the Task with an ApiException built from the Status. setResult throws if the Task is
 * already complete, while trySetException just returns false.
 */
package app.fido;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.fido.zzd;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.ApiException;

final class IsAvailableCallback extends zzd {
	final TaskCompletionSource taskSource;

	IsAvailableCallback(FidoClient client, TaskCompletionSource source) {
		super();
		this.taskSource = source;
	}

	@Override
	public final void zzb(boolean value) throws RemoteException {
		this.taskSource.setResult(value);
	}

	@Override
	public final void zzc(Status status) throws RemoteException {
		this.taskSource.trySetException(new ApiException(status));
	}
}
