/*
 * Runnable that, when run, calls onLedColorResult on the listener the owning PosDevice holds at
 * that moment, or logs an error under POS_SDK when that listener is null.
 */
package pos.sdk;

import android.util.Log;

public final class LedColorNotifier implements Runnable {
	public final PosDevice ownerRef;

	public LedColorNotifier(final PosDevice owner, final boolean isSet) {
		this.ownerRef = owner;
	}

	@Override
	public final void run() {
		final PosDevice posDevice = this.ownerRef;
		final PosDevice.PosListener posListener = posDevice.listener;
		if (posListener != null) {
			posListener.onLedColorResult();
		} else {
			Boolean logEnabled = PosLog.debugEnabled;
			Log.e("POS_SDK","onQposSetLEDColorResult; listener is null");
		}
		return;
	}
}
