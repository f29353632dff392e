/*
 * KeyCommands.setAesKey posts this task to the main handler; when it runs, it calls onSetAesResult
 * on the current listener. If the listener is null, it logs an error under the POS_SDK tag.
 */
package pos.sdk;

import android.util.Log;

public final class SetAesResultTask implements Runnable {
    public final PosCore device;

    public SetAesResultTask(final PosCore posCore, boolean success, String message) {
        this.device = posCore;
    }

    @Override
    public final void run() {
        PosCore.PosListener listener = this.device.listener;
        if (listener != null) {
            listener.onSetAesResult();
        } else {
            Boolean debug = PosLog.debugEnabled;
            Log.e("POS_SDK", "onReturnSetAESResult; listener is null");
        }
    }
}
