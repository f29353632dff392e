/*
 * Runnable that, when run, calls onDoSetRsaPublicKey on the owner's listener, or logs an error if
 * none is set; the constructor's flag is not kept.
 */
package pos.sdk;

import android.util.Log;

public final class RsaKeyNotifier implements Runnable {
	public final PosCore owner;

	public RsaKeyNotifier(PosCore instance, boolean plainText) {
		owner = instance;
	}

	@Override
	public final void run() {
		PosCore.PosListener listener = owner.listener;
		if (listener != null) {
			listener.onDoSetRsaPublicKey();
		} else {
			Boolean logEnabled = PosLog.debugEnabled;
			Log.e("POS_SDK", "onDoSetRsaPublicKey; listener is null");
		}

	}
}
