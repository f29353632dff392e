/*
 * Runnable that reports a found device: run reads the listener from the owning PosCore at run
 * time, so one set after construction still counts, and calls onDeviceFound, or logs an error
 * under POS_SDK when none is set.
 */
package pos.sdk;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

public final class DeviceFoundNotifier implements Runnable {
	public final PosCore ownerRef;

	public DeviceFoundNotifier(final PosCore owner, final BluetoothDevice device) {
		this.ownerRef = owner;
	}

	@Override
	public final void run() {
		final PosCore posDevice = this.ownerRef;
		final PosDevice.PosListener posListener = posDevice.listener;
		if (posListener != null) {
			posListener.onDeviceFound();
		} else {
			Boolean logEnabled = PosLog.debugEnabled;
			Log.e("POS_SDK", "onDeviceFound; listener is null");
		}
		return;
	}
}
