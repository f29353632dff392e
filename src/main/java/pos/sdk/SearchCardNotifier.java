/*
 * Runnable that, when run, calls onReturnSearchCardResult on the owner's listener with no
 * arguments, or logs an error when no listener is set; the parameter map is not kept.
 */
package pos.sdk;

import android.util.Log;

import java.util.Hashtable;

public final class SearchCardNotifier implements Runnable {
	public final PosCore owner;

	public SearchCardNotifier(PosCore instance, Hashtable paraMap) {
		owner = instance;
	}

	@Override
	public final void run() {
		PosCore.PosListener listener = owner.listener;
		if (listener != null) {
			listener.onReturnSearchCardResult();
		} else {
			Boolean logEnabled = PosLog.debugEnabled;
			Log.e("POS_SDK", "onReturnSearchCardResult; listener is null");
		}
	}
}
