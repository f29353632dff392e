/*
 * Runnable that, when run, passes its stored APDU result string to the owner's listener with
 * enabled set to true, or logs an error when no listener is set.
 */
package pos.sdk;

import android.util.Log;

public final class ApduResultNotifier implements Runnable {
	public final PosCore owner;

	public final boolean enabled;

	public final String data;

	public ApduResultNotifier(PosCore instance, String str, int mode) {
		owner = instance;
		enabled = true;
		data = str;
	}

	@Override
	public final void run() {
		PosCore.PosListener listener = owner.listener;
		if (listener != null) {
			listener.onReturnApduResult(data, enabled);
		} else {
			Boolean logEnabled = PosLog.debugEnabled;
			Log.e("POS_SDK", "onReturnApduResult; listener is null");
		}

	}
}
