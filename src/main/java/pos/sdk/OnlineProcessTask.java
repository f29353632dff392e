/*
 * Runnable that calls onRequestOnlineProcess on the PosCore listener as read at run time, and logs
 * an error instead when no listener is set.
 */
package pos.sdk;

import android.util.Log;

public final class OnlineProcessTask implements Runnable {
    public final PosCore core;

    public OnlineProcessTask(PosCore key, String kernelKey) {
        this.core = key;
    }

    @Override
    public final void run() {
        PosCore.PosListener listener = this.core.listener;
        if (listener != null) {
            listener.onRequestOnlineProcess();
            return;
        }
        Log.e("POS_SDK", "onRequestOnlineProcess; listener is null");
    }
}
