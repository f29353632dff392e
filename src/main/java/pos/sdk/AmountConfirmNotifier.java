package pos.sdk;

import android.util.Log;

/**
 * Runnable that delivers the amount-confirm callback. With no listener set, it only logs an error
 * and the event is dropped.
 */
public final class AmountConfirmNotifier implements Runnable {
	public final PosDevice ownerRef;
	
	public AmountConfirmNotifier(final PosDevice posDevice, final boolean isConfirmed) {
		this.ownerRef = posDevice;
	}

	@Override
	public final void run() {
		final PosDevice posDevice = this.ownerRef;
		final PosDevice.PosListener posListener = posDevice.listener;
		if (posListener != null) {
			posListener.onConfirmAmountResult();
		} else {
			Boolean logEnabled = PosLog.debugEnabled;
			Log.e("POS_SDK","onConfirmAmountResult; listener is null");
		}
		return;
	}
}
