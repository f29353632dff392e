/*
 * Runnable that, when run, calls onFelicaApduResult on the listener the owning PosDevice holds at
 * that moment, or logs an error under POS_SDK when that listener is null.
 */
package pos.sdk;

import android.util.Log;

public final class FelicaApduNotifier implements Runnable {
	public final PosDevice ownerRef;
	
	public FelicaApduNotifier(final PosDevice owner, final PosDevice.FelicaResult felicaResult, final String info,
			final String data) {
		this.ownerRef = owner;
	}

	@Override
	public final void run() {
		PosDevice posDevice = this.ownerRef;
		PosDevice.PosListener posListener = posDevice.listener;
		if (posListener != null) {
			posListener.onFelicaApduResult();
		} else {
			Boolean logEnabled = PosLog.debugEnabled;
			Log.e("POS_SDK","onReturnSendApduFelicaResult; listener is null");
		}
		return;
	}
}
