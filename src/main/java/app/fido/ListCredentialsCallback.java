package app.fido;

import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.fido.zzf;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

/**
 * Completes the listCredentials task from one of two replies: the credential list or a failure
 * status.
 */
final class ListCredentialsCallback extends zzf {
	final TaskCompletionSource taskSource;

	/**
	 * The client is not kept; only the task source is needed to complete the task.
	 */
	ListCredentialsCallback(FidoPrivilegedClient client, TaskCompletionSource source) {
		super();
		this.taskSource = source;
	}

	@Override
	public final void zzb(List credentials) throws RemoteException {
		this.taskSource.setResult(credentials);
	}

	@Override
	public final void zzc(Status status) throws RemoteException {
		// Unlike setResult above, trySetException does not throw if the task is already complete.
		this.taskSource.trySetException(new ApiException(status));
	}
}
