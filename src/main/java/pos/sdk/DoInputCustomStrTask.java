/*
 * When executed, this task looks up the device's listener and calls onDoInputCustomStr. If no
 * listener is set, the callback is skipped and an error is logged under the POS_SDK tag.
 */
package pos.sdk;

import android.util.Log;

public final class DoInputCustomStrTask implements Runnable {
    public final PosCore device;
    public DoInputCustomStrTask(PosCore posCore, boolean success, String input) {
        device = posCore;
    }

    @Override
    public final void run() {
        PosCore.PosListener listener = device.listener;
        if (listener != null) {
            listener.onDoInputCustomStr();
        } else {
            Boolean debug = PosLog.debugEnabled;
            Log.e("POS_SDK", "onReturnDoInputCustomStr; listener is null");
        }
    }
}
