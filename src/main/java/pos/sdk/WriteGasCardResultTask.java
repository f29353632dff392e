/*
 * Runnable that calls onWriteGasCardResult on the listener the device holds when it runs. If that
 * listener is null, it logs an error under the POS_SDK tag.
 */
package pos.sdk;

import android.util.Log;

public final class WriteGasCardResultTask implements Runnable {
    public final PosCore device;
    public WriteGasCardResultTask(PosCore posCore, boolean success) {
        this.device = posCore;
    }

    @Override
    public final void run() {
        PosCore.PosListener listener = device.listener;
        if (listener != null) {
            listener.onWriteGasCardResult();
        } else {
            Boolean debug = PosLog.debugEnabled;
            Log.e("POS_SDK", "onWriteGasCardResult; listener is null");
        }
    }
}
