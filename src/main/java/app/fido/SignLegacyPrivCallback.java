package app.fido;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.fido.zzl;
import com.google.android.gms.internal.fido.zzi;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes a privileged legacy task from the service reply, with the intent wrapped in zzi as the
 * non-privileged legacy callbacks do.
 */
final class SignLegacyPrivCallback extends zzl {
	final TaskCompletionSource taskSource;

	SignLegacyPrivCallback(FidoPrivilegedClient client, TaskCompletionSource source) {
		super();
		this.taskSource = source;
	}

	@Override
	public final void zzb(Status status, PendingIntent pendingIntent) throws RemoteException {
		// The intent is wrapped before it is set, so this task's result type differs from the
		// plain intent callbacks; a failed status still gives an ApiException.
		TaskUtil.setResultOrApiException(status, new zzi(pendingIntent), this.taskSource);
	}
}
