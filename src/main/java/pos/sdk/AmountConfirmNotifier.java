/*
 * Runnable that hands a stored amount-confirmation result to the owning device's listener when
 * run, or logs an error if that device has no listener.
 */
package pos.sdk;

import android.util.Log;

public final class AmountConfirmNotifier implements Runnable {
	public final PosDevice ownerRef;
	public final boolean isConfirmed;
	
	public AmountConfirmNotifier(final PosDevice posDevice, final boolean isConfirmed) {
		this.ownerRef = posDevice;
		this.isConfirmed = isConfirmed;
	}

	@Override
	public final void run() {
		final PosDevice posDevice = this.ownerRef;
		// The listener is read when run, not when built, so a listener set or cleared in between
		// decides who receives the result.
		final PosDevice.PosListener posListener = posDevice.listener;
		if (posListener != null) {
			posListener.onConfirmAmountResult(this.isConfirmed);
		} else {
			Boolean logEnabled = PosLog.debugEnabled;
			Log.e("POS_SDK","onConfirmAmountResult; listener is null");
		}
		return;
	}
}
