/*
 * Runnable that, when run, calls onLcdShowCustomDisplay on the owner's listener, or logs an error
 * if no listener is set; the constructor's flag is not stored.
 */
package pos.sdk;

import android.util.Log;

public final class LcdDisplayNotifier implements Runnable {
	public final PosCore owner;

	public LcdDisplayNotifier(PosCore instance, boolean showMessage) {
		owner = instance;
	}

	@Override
	public final void run() {
		PosCore.PosListener listener = owner.listener;
		if (listener != null) {
			listener.onLcdShowCustomDisplay();
		} else {
			Boolean logEnabled = PosLog.debugEnabled;
			Log.e("POS_SDK", "onLcdShowCustomDisplay; listener is null");
		}

	}
}
