package app.fido;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.fido.zzq;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.internal.TaskUtil;

/**
 * Completes the caller's task from the service reply. TaskUtil chooses between result and
 * exception from the status.
 */
final class SignIntentCallback extends zzq {
	final TaskCompletionSource taskSource;

	SignIntentCallback(FidoClient client, TaskCompletionSource source) {
		super();
		this.taskSource = source;
	}

	@Override
	public final void zzb(Status status, PendingIntent pendingIntent) throws RemoteException {
		TaskUtil.setResultOrApiException(status, pendingIntent, this.taskSource);
	}
}
