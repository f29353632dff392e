/*
 * Posted by KeyCommands.updateKeyByTr31, this task calls onUpdateKeyByTr31Result on the current
 * listener. When there is no listener, it logs an error under the POS_SDK tag.
 */
package pos.sdk;

import android.util.Log;

public final class UpdateKeyByTr31Task implements Runnable {

    public final PosCore device;

    public UpdateKeyByTr31Task(PosCore posCore, boolean success) {
        device = posCore;
    }

    @Override
    public final void run() {
        PosCore.PosListener listener = device.listener;
        if (listener != null) {
            listener.onUpdateKeyByTr31Result();
        } else {
            Boolean debug = PosLog.debugEnabled;
            Log.e("POS_SDK", "onReturnupdateKeyByTR_31Result; listener is null");
        }
    }
}
