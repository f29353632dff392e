/*
 * Runnable that, when run, calls onReturnPowerOnFelicaResult on the owner's listener with no
 * arguments, or logs an error when no listener is set; the result passed in is not kept.
 */
package pos.sdk;

import android.util.Log;

public final class PowerOnFelicaNotifier implements Runnable {
	public final PosCore owner;

	public PowerOnFelicaNotifier(PosCore instance, PosCore.FelicaResult msg) {
		owner = instance;
	}

	@Override
	public final void run() {
		PosCore.PosListener listener = owner.listener;
		if (listener != null) {
			listener.onReturnPowerOnFelicaResult();
		} else {
			Boolean logEnabled = PosLog.debugEnabled;
			Log.e("POS_SDK", "onReturnPowerOnFelicaResult; listener is null");
		}
	}
}
