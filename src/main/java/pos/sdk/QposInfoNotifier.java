/*
 * Runnable that calls onQposInfoResult on the owning PosCore's listener when run, or logs an error
 * under the POS_SDK tag when no listener is set.
 */
package pos.sdk;

import android.util.Log;

import java.util.Hashtable;

public final class QposInfoNotifier implements Runnable {

	public final PosCore owner;

	public QposInfoNotifier(PosCore owner, Hashtable hashtable) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		PosCore.PosListener listener = owner.listener;
		if (listener != null) {
			listener.onQposInfoResult();
		} else {
			Boolean debugEnabled = PosLog.debugEnabled;
			String message = "onQposInfoResult; listener is null";
			Log.e("POS_SDK", message);
		}

	}
}
