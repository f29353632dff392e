/*
 * Runnable that, when run, calls onPinStart on the listener the owning PosDevice holds at that
 * moment, or logs an error under POS_SDK when that listener is null.
 */
package pos.sdk;

import android.util.Log;

import java.util.ArrayList;

public final class PinStartNotifier implements Runnable {
	public final PosDevice ownerRef;

	public PinStartNotifier(final PosDevice owner, final ArrayList aidList) {
		this.ownerRef = owner;
	}

	@Override
	public final void run() {
		final PosDevice posDevice = this.ownerRef;
		final PosDevice.PosListener posListener = posDevice.listener;
		if (posListener != null) {
			posListener.onPinStart();
		} else {
			Boolean logEnabled = PosLog.debugEnabled;
			Log.e("POS_SDK","onQposRequestPinStartResult; listener is null");
		}
		return;
	}
}
