package app.fido;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.fido.zzl;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes a privileged sign task with the plain PendingIntent of the service reply.
 */
final class SignIntentPrivCallback extends zzl {
	final TaskCompletionSource taskSource;

	/**
	 * The client argument is ignored; only the task source is stored.
	 */
	SignIntentPrivCallback(FidoPrivilegedClient client, TaskCompletionSource source) {
		super();
		this.taskSource = source;
	}

	@Override
	public final void zzb(Status status, PendingIntent pendingIntent) throws RemoteException {
		// A successful status sets the PendingIntent as the result; otherwise the task fails with
		// an ApiException built from the status.
		TaskUtil.setResultOrApiException(status, pendingIntent, this.taskSource);
	}
}
