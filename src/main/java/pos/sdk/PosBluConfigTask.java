/*
 * When executed, this task fetches the listener from the core and calls onSetPosBluConfig. If no
 * listener has been set, it logs an error under the POS_SDK tag instead.
 */
package pos.sdk;

import android.util.Log;

public final class PosBluConfigTask implements Runnable {
    public final PosCore posCore;
    public PosBluConfigTask(final PosCore posCore, boolean success) {
        this.posCore = posCore;
    }

    @Override
    public final void run() {
        PosCore.PosListener posListener = posCore.listener;
        if (posListener != null) {
            posListener.onSetPosBluConfig();
        } else {
            Boolean debug = PosLog.debugEnabled;
            Log.e("POS_SDK", "onSetPosBluConfig; listener is null");
        }
    }
}
