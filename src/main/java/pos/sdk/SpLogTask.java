/*
 * When run, tells the owner's listener that an SP log result is available, or logs an error if no
 * listener is set.
 */
package pos.sdk;

import android.util.Log;

public final class SpLogTask implements Runnable {
    public final PosCore owner;

    public SpLogTask(PosCore owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PosCore.PosListener posListener = this.owner.listener;
        if (posListener != null) {
            posListener.onReturnSpLogResult();
        } else {
            Log.e("POS_SDK", "onReturnSpLogResult; listener is null");
        }
    }
}
