/*
 * Runnable that calls onRequestSendTR31KeyResult on the PosCore listener as read at run time, and
 * logs an error instead when no listener is set.
 */
package pos.sdk;

import android.util.Log;

public final class TR31KeyResultTask implements Runnable {
    public final PosCore core;

    public TR31KeyResultTask(PosCore key, boolean kernelKey) {
        this.core = key;
    }

    @Override
    public final void run() {
        PosCore.PosListener listener = this.core.listener;
        if (listener != null) {
            listener.onRequestSendTR31KeyResult();
            return;
        }
        Log.e("POS_SDK", "onRequestSendTR31KeyResult; listener is null");
    }
}
