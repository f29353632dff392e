/*
 * A Runnable that calls the listener's buzzer-result callback, or logs an error when no listener
 * is set; the success flag passed in is not kept.
 */
package pos.sdk;

import android.util.Log;

public final class BuzzerResultTask implements Runnable {

    public final PosCore posCore;

    public BuzzerResultTask(PosCore posCore, boolean isSuccess) {

        this.posCore = posCore;
    }

    @Override
    public void run() {

        PosCore.Listener listener = posCore.listener;
        if (listener != null)
            listener.onReturnPlayBuzzerByTypeResult();
        else {
            Log.e("POS_SDK", "onReturnPlayBuzzerByTypeResult; listener is null");
        }
    }
}
