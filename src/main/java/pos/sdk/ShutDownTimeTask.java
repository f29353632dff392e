/*
 * Runnable that calls onSetConnectedShutDownTimeResult on the device listener, read at run time.
 * If the listener is missing, it logs an error under the POS_SDK tag instead of calling back.
 */
package pos.sdk;

import android.util.Log;

public final class ShutDownTimeTask implements Runnable {

    public final  PosCore device;
    public ShutDownTimeTask(PosCore posCore, boolean success) {
        device = posCore;
    }

    @Override
    public final void run() {
        PosCore.PosListener listener = device.listener;
        if (listener != null) {
            listener.onSetConnectedShutDownTimeResult();
        } else {
            Boolean debug = PosLog.debugEnabled;
            Log.e("POS_SDK", "onReturnSetConnectedShutDownTimeResult; listener is null");
        }
    }
}
