/*
 * Runnable that calls onGetDeviceTestResult on the PosCore listener as read at run time, and logs
 * an error instead when no listener is set.
 */
package pos.sdk;

import android.util.Log;

public final class DeviceTestResultTask implements Runnable {
    public final PosCore core;

    public DeviceTestResultTask(PosCore key, boolean kernelKey) {
        this.core = key;
    }

    @Override
    public final void run() {
        PosCore.PosListener listener = this.core.listener;
        if (listener != null) {
            listener.onGetDeviceTestResult();
            return;
        }
        Log.e("POS_SDK", "onGetDeviceTestResult; listener is null");
    }
}
