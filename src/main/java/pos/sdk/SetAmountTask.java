/*
 * AmountRequester posts this task on the PosCore handler; it calls the listener's
 * onRequestSetAmount callback, or logs when no listener is set.
 */
package pos.sdk;

import android.util.Log;

public final class SetAmountTask implements Runnable {

    public final PosCore posCore;

    public SetAmountTask(PosCore posCore) {

        this.posCore = posCore;
    }

    @Override
    public void run() {

        PosCore.Listener listener = posCore.listener;
        if (listener != null)
            listener.onRequestSetAmount();
        else {
            Log.e("POS_SDK", "onRequestSetAmount; listener is null");
        }
    }
}
