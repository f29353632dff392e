/*
 * Completes a legacy registration Task: the returned PendingIntent is wrapped in a zzi. TaskUtil
 * sets that wrapper as the result when the status succeeds and sets an ApiException otherwise.
 * Apart from that wrapping, it matches RegisterIntentCallback.
 */
package app.fido;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.fido.zzi;
import com.google.android.gms.internal.fido.zzq;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.internal.TaskUtil;

final class RegisterLegacyCallback extends zzq {
	final TaskCompletionSource taskSource;

	RegisterLegacyCallback(FidoClient client, TaskCompletionSource source) {
		super();
		this.taskSource = source;
	}

	@Override
	public final void zzb(Status status, PendingIntent pendingIntent) throws RemoteException {
		TaskUtil.setResultOrApiException(status, new zzi(pendingIntent), this.taskSource);
	}
}
