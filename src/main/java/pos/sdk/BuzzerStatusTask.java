/*
 * A Runnable that calls onGetBuzzerStatusResult on the device's listener when it runs. The
 * listener is read at run time, and if none is set, an error is logged under the POS_SDK tag.
 */
package pos.sdk;

import android.util.Log;

public final class BuzzerStatusTask implements Runnable {
    public final PosCore device;
    public BuzzerStatusTask(PosCore posCore, String status) {
        device = posCore;
    }

    @Override
    public final void run() {
        PosCore.PosListener listener = device.listener;
        if (listener != null) {
            listener.onGetBuzzerStatusResult();
        } else {
            Boolean debug = PosLog.debugEnabled;
            Log.e("POS_SDK", "onGetBuzzerStatusResult; listener is null");
        }
    }
}
