/*
 * Runnable that forwards a shut-down-time result to the PosCore listener, or logs an error when no
 * listener is set.
 */
package pos.sdk;

import android.util.Log;

public final class ShutDownTimeTask2 implements Runnable {
    public final PosCore service;

    public ShutDownTimeTask2(PosCore core, String mac) {
        this.service = core;
    }

    @Override
    public final void run() {
        // Reading the listener once into a local means the null check and the call see the same
        // reference.
        PosCore.Listener listener = this.service.listener;
        if (listener != null) {
            listener.onGetConnectedShutDownTimeResult();
        } else {
            Boolean debugEnabled = PosLog.debugEnabled;
            Log.e("POS_SDK", "onReturnGetConnectedShutDownTimeResult; listener is null");
        }
    }
}
