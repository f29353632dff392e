/*
 * Runnable that, when run, calls onPinKeyTdesResult on the owner's listener, or logs an error if
 * none is set; the key value argument is not kept.
 */
package pos.sdk;

import android.util.Log;

public final class PinKeyNotifier implements Runnable {
	public final PosCore owner;

	public PinKeyNotifier(PosCore instance, String pinKeyValue) {
		owner = instance;
	}

	@Override
	public final void run() {
		PosCore.PosListener listener = owner.listener;
		if (listener != null) {
			listener.onPinKeyTdesResult();
		} else {
			Boolean logEnabled = PosLog.debugEnabled;
			Log.e("POS_SDK", "onPinKey_TDES_Result; listener is null");
		}
	}
}
