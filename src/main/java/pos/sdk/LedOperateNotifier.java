/*
 * Runnable that, when run, calls onLedOperateResult on the listener the owning PosDevice holds at
 * that moment, or logs an error under POS_SDK when that listener is null.
 */
package pos.sdk;

import android.util.Log;

public final class LedOperateNotifier implements Runnable {
	public final PosDevice ownerRef;

	public LedOperateNotifier(final PosDevice owner, final boolean isLED3Flash) {
		this.ownerRef = owner;
	}

	@Override
	public final void run() {
		PosDevice posDevice = this.ownerRef;
		PosDevice.PosListener posListener = posDevice.listener;
		if (posListener != null) {
			posListener.onLedOperateResult();
		} else {
			Boolean logEnabled = PosLog.debugEnabled;
			Log.e("POS_SDK","onReturnOperateLEDByTypeResult; listener is null");
		}
		return;
	}
}
