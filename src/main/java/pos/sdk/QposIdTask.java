/*
 * When run, reports a device ID result to the owner's listener, or logs an error if none is
 * registered. The hashtable argument is not kept.
 */
package pos.sdk;

import android.util.Log;

import java.util.Hashtable;

public final class QposIdTask implements Runnable {
    public final PosCore owner;

    public QposIdTask(PosCore owner, Hashtable hashtable) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PosCore.PosListener posListener = this.owner.listener;
        if (posListener != null) {
            posListener.onQposIdResult();
        } else {
            Log.e("POS_SDK", "onQposIdResult; listener is null");
        }
    }
}
