/*
 * Lists credentials for one relying party id. accept casts its arguments to the connected zzk
 * client and the Task's completion source, wraps the source in a ListCredentialsCallback and calls
 * the service's zzc with that callback and the stored id. The Task resolves to whatever list the
 * callback delivers. Both fields are set once in the constructor and only read in accept.
 */
package app.fido;

import android.os.RemoteException;

import com.google.android.gms.internal.fido.zzk;
import com.google.android.gms.internal.fido.zzn;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.fido.fido2.api.common.FidoCredentialDetails;

public final class ListCredentialsOperation implements RemoteCall {
	public final FidoPrivilegedClient client;
	public final String input;

	public ListCredentialsOperation(FidoPrivilegedClient client, String input) {
		this.client = client;
		this.input = input;
	}

	@Override
	public final void accept(Object service, Object taskCompletion) throws RemoteException {
		FidoPrivilegedClient privilegedClient = this.client;
		String inputString = this.input;

		zzk fidoService = (zzk)service;
		TaskCompletionSource<List<FidoCredentialDetails>> source = (TaskCompletionSource)taskCompletion;

		ListCredentialsCallback callback = new ListCredentialsCallback(privilegedClient, source);
		((zzn)fidoService.getService()).zzc(callback, inputString);
	}
}
