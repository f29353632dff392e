/*
 * When run, reports an RSA result to the owner's listener, or logs an error if no listener exists.
 * The string argument is not kept.
 */
package pos.sdk;

import android.util.Log;

public final class RsaResultTask implements Runnable {
    public final PosCore owner;

    public RsaResultTask(PosCore owner, String s) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PosCore.PosListener posListener = this.owner.listener;
        if (posListener != null) {
            posListener.onReturnRsaResult();
        } else {
            Log.e("POS_SDK", "onReturnRsaResult; listener is null");
        }
    }
}
