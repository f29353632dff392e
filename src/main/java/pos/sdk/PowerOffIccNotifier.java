/*
 * Runnable that reports a power-off result to the owning PosDevice's listener when run, or logs an
 * error under POS_SDK when no listener is set.
 */
package pos.sdk;

import android.util.Log;

public final class PowerOffIccNotifier implements Runnable
{
    public final PosDevice owner;
    /**
     * The constructor sets this to true, so the listener always receives true.
     */
    public final boolean powerOffFlag;

    public PowerOffIccNotifier(PosDevice posDevice) {
        this.owner = posDevice;
        this.powerOffFlag = true;
    }

    @Override
    public final void run() {
        if (this.owner.listener != null) {
            this.owner.listener.onReturnPowerOffIccResult(this.powerOffFlag);
        } else {
            Log.e("POS_SDK", "onReturnPowerOffIccResult; listener is null");
        }
    }
}
