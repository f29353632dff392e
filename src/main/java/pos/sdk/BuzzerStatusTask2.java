/*
 * When run, tells the owner's listener that the buzzer status was set, or logs an error if no
 * listener is registered. The boolean argument is not stored.
 */
package pos.sdk;

import android.util.Log;

public final class BuzzerStatusTask2 implements Runnable {
    public final PosCore owner;

    public BuzzerStatusTask2(PosCore owner, boolean z) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PosCore.PosListener posListener = this.owner.listener;
        if (posListener != null) {
            posListener.onSetBuzzerStatusResult();
        } else {
            Log.e("POS_SDK", "onSetBuzzerStatusResult; listener is null");
        }
    }
}
