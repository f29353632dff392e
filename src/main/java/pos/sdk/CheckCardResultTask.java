/*
 * When run, this task reads the device's current listener and calls its onCheckCardResult. If the
 * listener is null, no callback happens and an error is logged under the POS_SDK tag instead.
 */
package pos.sdk;

import android.util.Log;

import java.util.Hashtable;

public final class CheckCardResultTask implements Runnable {
    public final PosCore device;
    public CheckCardResultTask(PosCore posCore, Hashtable result) {
        device = posCore;
    }

    @Override
    public final void run() {
        PosCore.PosListener listener = device.listener;
        if (listener != null) {
            listener.onCheckCardResult();
        } else {
            Boolean debug = PosLog.debugEnabled;
            Log.e("POS_SDK", "onReturnCheckCardResult; listener is null");
        }
    }
}
