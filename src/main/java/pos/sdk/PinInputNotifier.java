/*
 * Runnable that, when run, calls onPinInputResult on the listener the owning PosDevice holds at
 * that moment, or logs an error under POS_SDK when that listener is null.
 */
package pos.sdk;

import android.util.Log;

public final class PinInputNotifier implements Runnable {
	public final PosDevice ownerRef;
	
	public PinInputNotifier(final PosDevice posDevice, final int pinInputStatus) {
		this.ownerRef = posDevice;
	}

	@Override
	public final void run() {
		PosDevice posDevice = this.ownerRef;
		PosDevice.PosListener posListener = posDevice.listener;
		if (posListener != null) {
			posListener.onPinInputResult();
		} else {
			Boolean logEnabled = PosLog.debugEnabled;
			Log.e("POS_SDK","onReturnGetPinInputResult; listener is null");
		}
		return;
	}
}
