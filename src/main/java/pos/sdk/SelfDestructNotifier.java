/*
 * Runnable that tells the owning device's listener that self-destruct records were returned, and
 * logs an error instead when the listener is null.
 */
package pos.sdk;

import android.util.Log;

public final class SelfDestructNotifier implements Runnable {
    public final PosDevice owner;

    public SelfDestructNotifier(PosDevice owner, boolean success, String records) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The listener is fetched when run executes, so whichever listener is set at that moment
        // gets the callback.
        PosDevice.PosListener listener = this.owner.listener;
        if (listener != null) {
            listener.onQposReturnSelfDestructRecords();
        } else {
            Boolean debugEnabled = PosLog.debugEnabled;
            Log.e("POS_SDK", "onQposReturnSelfDestructRecords; listener is null");
        }
    }
}
